// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    protected final List<BlockEntityBehaviour> behaviours = new ArrayList<>();
    protected float speed;
    public float stressImpact;
    KineticNetwork network;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        addBehaviours(behaviours);
    }

    public static float convertToDirection(float axisSpeed, Direction facing) { return facing.isPositive() ? axisSpeed : -axisSpeed; }
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }
    public float getSpeed() { return speed; }
    public boolean hasNetwork() { return network != null; }
    protected Block getStressConfigKey() { return getBlockState().getBlock(); }
    /**
     * Adds no lines and returns false here, whereas Create's version can add stress information
     * for goggles.
     */
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }
    public void sendData() { if (level != null) level.sendBlockUpdated(worldPosition); }

    /**
     * Here it makes a network holding only this entity; Create instead asks its torque propagator
     * for the shared network.
     */
    public KineticNetwork getOrCreateNetwork() {
        if (network == null) new KineticNetwork().add(this);
        return network;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { behaviours.forEach(behaviour -> behaviour.write(tag, registries, clientPacket)); }
    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { behaviours.forEach(behaviour -> behaviour.read(tag, registries, clientPacket)); }

    public static class KineticNetwork {
        final List<KineticBlockEntity> members = new ArrayList<>();

        public void add(KineticBlockEntity member) {
            if (!members.isEmpty()) member.speed = members.get(0).speed;
            member.network = this;
            members.add(member);
        }

        public void updateSpeed(float speed) { members.forEach(member -> member.speed = speed); }

        public float calculateStress() {
            float stress = 0;
            for (KineticBlockEntity member : members) stress += member.stressImpact * Math.abs(member.speed);
            return stress;
        }
    }
}
