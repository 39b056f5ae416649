// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntityType<T extends BlockEntity>(BiFunction<BlockPos, BlockState, T> factory, Set<Block> validBlocks) {
    public T create(BlockPos pos, BlockState state) { return validBlocks.contains(state.getBlock()) ? factory.apply(pos, state) : null; }

    public record Builder<T extends BlockEntity>(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
            return new Builder<>(factory, validBlocks);
        }

        /**
         * Ignores dataFixerType, which Minecraft stores in the built type.
         */
        public BlockEntityType<T> build(Object dataFixerType) { return new BlockEntityType<>(factory, Set.of(validBlocks)); }
    }
}
