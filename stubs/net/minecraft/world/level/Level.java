// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    // The client's copy of this level, which block updates go to.
    public Level client;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public long getGameTime() { return gameTime; }
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Only reports positions marked by setSignal, unlike Minecraft, which works out power from the
     * neighbouring blocks.
     */
    public boolean hasNeighborSignal(BlockPos pos) { return signals.contains(pos); }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    public void setSignal(BlockPos pos, boolean powered) {
        BlockState state = blocks.get(pos);
        if ((powered ? signals.add(pos) : signals.remove(pos)) && state != null) state.getBlock().neighborChanged(state, this, pos, null, pos, false);
    }

    public void sendBlockUpdated(BlockPos pos) {
        if (client == null) return;
        if (client.getBlockEntity(pos) == null) client.setBlock(pos, getBlockState(pos));
        // Copies the update tag directly into the client level; Minecraft's version also takes old
        // and new states and flags.
        client.getBlockEntity(pos).loadWithComponents(getBlockEntity(pos).getUpdateTag(null), null);
    }

    public void tick() {
        gameTime++;
        List.copyOf(blockEntities.values()).forEach(BlockEntity::tick);
    }
}
