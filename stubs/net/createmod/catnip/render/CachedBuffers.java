// Stand-in for Catnip's CachedBuffers.
package net.createmod.catnip.render;

import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
    /**
     * Builds a new buffer on each call, where Catnip caches one per partial and state.
     */
    public static SuperByteBuffer partialFacing(String partial, BlockState state) { return new SuperByteBuffer(partial, state.getValue(BlockState.FACING)); }
}
