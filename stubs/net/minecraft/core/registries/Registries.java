// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    /**
     * These keys are nameless markers, unlike Minecraft's named registry keys.
     */
    public static final Key<Block> BLOCK = new Key<>();
    public static final Key<Item> ITEM = new Key<>();
    public static final Key<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Key<>();
    public static final Key<CreativeModeTab> CREATIVE_MODE_TAB = new Key<>();

    public static final class Key<T> { }
}
