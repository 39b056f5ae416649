// Stand-in for Create's CreativeMotorBlock.
package com.simibubi.create.content.kinetics.motor;

import net.minecraft.core.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class CreativeMotorBlock extends Block implements Block.EntityBlock {
    public static final BlockState.Property<Direction> FACING = BlockState.FACING;

    protected CreativeMotorBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP));
    }

    /**
     * This is abstract here, whereas Create's CreativeMotorBlock returns its own motor entity
     * type.
     */
    public abstract BlockEntityType<? extends CreativeMotorBlockEntity> getBlockEntityType();

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }
}
