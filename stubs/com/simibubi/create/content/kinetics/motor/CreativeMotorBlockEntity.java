// Stand-in for Create's CreativeMotorBlockEntity.
package com.simibubi.create.content.kinetics.motor;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour.ScrollValueBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeMotorBlockEntity extends KineticBlockEntity {
    public ScrollValueBehaviour generatedSpeed;
    private boolean started;

    public CreativeMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // No range is set here, so any int is kept; Create bounds the motor speed setting to a
        // configured maximum.
        generatedSpeed = new ScrollValueBehaviour(16, this::updateGeneratedRotation);
        behaviours.add(generatedSpeed);
    }

    public float getGeneratedSpeed() { return convertToDirection(generatedSpeed.getValue(), getBlockState().getValue(CreativeMotorBlock.FACING)); }

    public void updateGeneratedRotation() {
        getOrCreateNetwork().updateSpeed(getGeneratedSpeed());
        sendData();
    }

    @Override
    public void tick() {
        if (!started) updateGeneratedRotation();
        started = true;
    }
}
