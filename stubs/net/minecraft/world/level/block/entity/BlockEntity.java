// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected Level level;
    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.worldPosition = pos; this.blockState = state; }

    public BlockState getBlockState() { return blockState; }
    public void setLevel(Level level) { this.level = level; }
    /**
     * Does nothing here; Minecraft's setChanged marks the chunk as needing saving.
     */
    public void setChanged() { }
    /**
     * Minecraft's BlockEntity has no tick; ticking goes through a BlockEntityTicker supplied by
     * the block.
     */
    public void tick() { }
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { return tag(registries, false); }
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return tag(registries, true); }

    private CompoundTag tag(HolderLookup.Provider registries, boolean clientPacket) {
        CompoundTag tag = new CompoundTag();
        write(tag, registries, clientPacket);
        return tag;
    }
}
