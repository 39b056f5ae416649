/*
 * Declares the EMC motor block as a creative-motor variant whose block entity type comes from
 * ModBlockEntities. Every neighbour change makes it refresh the motor's kinetics.
 */
package com.alrilix.content;

import com.alrilix.registry.ModBlockEntities;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AlriLixBlock extends CreativeMotorBlock {
    public AlriLixBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends CreativeMotorBlockEntity> getBlockEntityType() {
        // The inherited newBlockEntity creates the entity from this type, so placing this block
        // yields the mod's motor entity.
        return ModBlockEntities.EMC_MOTOR.get();
    }

    // A redstone change re-applies the speed, so redstoneControl takes effect at once.
    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
            boolean movedByPiston) {
        // The pattern match does nothing when the position has no entity or holds an entity of
        // another kind.
        if (level.getBlockEntity(pos) instanceof AlriLixBlockEntity motor) {
            motor.refreshKinetics();
        }
    }
}
