/*
 * Runs a creative-style Create motor that charges its owner in EMC instead of running for free.
 * Once per game second on the server, the tick asks EmcProvider for the online owner's balance. It
 * prices the current speed and network stress through getEmcCostPerSecond, then settles through
 * EmcPayment and extracts EMC only when the payment succeeds. The outcome sets hasEmc, which
 * getGeneratedSpeed uses to switch the motor between its configured speed and zero. Cost, stress
 * and balance are cached in synced fields and sent to clients, where the goggle tooltip reads them
 * instead of recomputing.
 */
package com.alrilix.content;

import com.alrilix.config.AlriLixConfig;
import com.alrilix.emc.EmcProvider;
import com.alrilix.logic.EmcCostCalculator;
import com.alrilix.logic.EmcPayment;
import com.alrilix.registry.ModBlockEntities;
import com.mojang.logging.LogUtils;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class AlriLixBlockEntity extends CreativeMotorBlockEntity {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Carry passed into and returned from EmcPayment between payments; setEmcRemainder keeps it
     * finite and non-negative.
     */
    private double emcRemainder;
    private UUID owner;
    /**
     * Starts true, and read() keeps it true when the tag lacks it, so the motor runs until a
     * payment fails.
     */
    private boolean hasEmc = true;
    /**
     * Last positive network stress, used to price the motor while it is stopped for lack of EMC
     * and its network may report no stress.
     */
    private double lastKnownStress;
    private double syncedStress;
    private double syncedCostPerSecond;
    private String syncedAvailableEmc = "0";
    /**
     * Set to -1 because game time never gives a negative second, so the first paying tick after
     * placement is never skipped as a repeat.
     */
    private long lastPaymentSecond = -1;

    public AlriLixBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public AlriLixBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.EMC_MOTOR.get(), pos, state);
    }

    @Override
    protected Block getStressConfigKey() {
        return AllBlocks.CREATIVE_MOTOR.get();
    }

    @Override
    public float getGeneratedSpeed() {
        // Switching on hasEmc is how a failed payment stops the network; setHasEmc calls
        // updateGeneratedRotation so that the change propagates.
        return hasEmc ? getConfiguredSpeed() : 0;
    }

    private float getConfiguredSpeed() {
        if (generatedSpeed == null) {
            return 0;
        }
        if (AlriLixConfig.REDSTONE_CONTROL.get() && level != null && level.hasNeighborSignal(worldPosition)) {
            return 0;
        }
        // The scroll value's sign is dropped and only its size is clamped: for example, -300 with
        // a maxSpeed of 256 gives 256. The direction then comes only from the block's facing.
        int configured = Math.min(Math.abs(generatedSpeed.getValue()), AlriLixConfig.MAX_SPEED.get());
        return convertToDirection(configured,
                getBlockState().getValue(AlriLixBlock.FACING));
    }

    public double getEmcCostPerSecond() {
        if (level != null && level.isClientSide) {
            return syncedCostPerSecond;
        }
        double networkStress = hasNetwork() ? getOrCreateNetwork().calculateStress() : 0;
        if (networkStress > 0) {
            lastKnownStress = networkStress;
        } else if (!hasEmc) {
            // When the network reports no stress and the motor is starved, the last positive
            // stress is used, so the restart price reflects the load it last drove.
            networkStress = lastKnownStress;
        }
        double raw = EmcCostCalculator.calculate(getConfiguredSpeed(),
                AlriLixConfig.SPEED_MULTIPLIER.get(), Math.max(0, networkStress), AlriLixConfig.STRESS_MULTIPLIER.get());
        // On the server, pricing also refreshes the synced stress and cost, so calls from both
        // tick and the tooltip keep the client copy current.
        syncedStress = Math.max(0, networkStress);
        // The raw cost is capped by maxEmcPerSecond; the capped value is both returned and synced,
        // so clients never see the uncapped figure.
        syncedCostPerSecond = Math.min(raw, AlriLixConfig.MAX_EMC_PER_SECOND.get());
        return syncedCostPerSecond;
    }

    public double getEmcRemainder() {
        return emcRemainder;
    }

    public void setEmcRemainder(double value) {
        if (!Double.isFinite(value) || value < 0) {
            throw new IllegalArgumentException("EMC remainder must be finite and non-negative");
        }
        emcRemainder = value;
        setChanged();
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
        setChanged();
    }

    public boolean canConfigure(UUID playerId) {
        // False for every player while unbound, so an unowned motor has no configurer until
        // someone claims it.
        return owner != null && owner.equals(playerId);
    }

    public boolean isBound() {
        return owner != null;
    }

    public void refreshKinetics() {
        updateGeneratedRotation();
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
        // The speed scroll value is only active while someone owns the motor.
        if (generatedSpeed != null) generatedSpeed.onlyActiveWhen(() -> owner != null);
    }

    @Override
    public void tick() {
        super.tick();
        // Idle motors are skipped without charging or touching hasEmc, whether idle from a zero
        // scroll value or a redstone pause.
        if (!(level instanceof ServerLevel serverLevel) || getConfiguredSpeed() == 0) {
            return;
        }
        ServerPlayer player = owner == null ? null : serverLevel.getServer().getPlayerList().getPlayer(owner);
        // An absent or offline owner cannot pay, so the motor stops until that player is online
        // again.
        if (player == null) {
            setHasEmc(false);
            return;
        }
        // Integer division buckets game time into seconds. If TICKS_PER_SECOND were 20, game times
        // 40 to 59 would all give second 2, so only the first of those ticks pays.
        long second = level.getGameTime() / EmcCostCalculator.TICKS_PER_SECOND;
        if (second == lastPaymentSecond) {
            return;
        }
        lastPaymentSecond = second;
        long available = EmcProvider.available(player);
        syncedAvailableEmc = Long.toString(available);
        long extracted = 0;
        double costPerSecond = getEmcCostPerSecond();
        var payment = EmcPayment.pay(costPerSecond, emcRemainder, available, available);
        if (payment.paid()) {
            extracted = EmcProvider.extract(player, payment.extracted());
            // A short extraction counts as unpaid and keeps the old remainder, so the motor stops
            // rather than running on a partial payment.
            if (extracted < payment.extracted()) {
                payment = new EmcPayment.Result(false, emcRemainder, 0);
            } else {
                emcRemainder = payment.remainder();
            }
        }
        setHasEmc(payment.paid());
        if (extracted > 0) setChanged();
        // Sent every payment second, whether or not the payment succeeds, so client tooltips
        // follow the latest balance and cost.
        sendData();
        if (AlriLixConfig.DEBUG_LOGGING.get()) {
            LOGGER.info("EMC motor at {} owner={} speed={} stress={} costPerSecond={} available={} extracted={} paid={}",
                    worldPosition, player.getGameProfile().getName(), getConfiguredSpeed(),
                    hasNetwork() ? getOrCreateNetwork().calculateStress() : 0F,
                    costPerSecond, available, extracted, payment.paid());
        }
    }

    private void setHasEmc(boolean value) {
        if (hasEmc != value) {
            hasEmc = value;
            updateGeneratedRotation();
            setChanged();
        }
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        // Clients use the stress synced at the last payment, while the server reads the network
        // live.
        double stress = level != null && level.isClientSide ? syncedStress
                : hasNetwork() ? getOrCreateNetwork().calculateStress() : 0F;
        double cost = getEmcCostPerSecond();
        tooltip.add(Component.translatable("tooltip.alrilix.emc_per_second",
                String.format("%.2f", cost)).withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.alrilix.emc_balance",
                syncedAvailableEmc).withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.alrilix.stress",
                String.format("%.2f", stress)).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.alrilix.owner",
                Component.translatable(isBound() ? "tooltip.alrilix.bound" : "tooltip.alrilix.unbound"))
                .withStyle(ChatFormatting.GRAY));
        // The idle label takes priority over the EMC state, but the colour still follows hasEmc.
        tooltip.add(Component.translatable("tooltip.alrilix.status",
                Component.translatable(getConfiguredSpeed() == 0 ? "tooltip.alrilix.idle"
                        : hasEmc ? "tooltip.alrilix.running" : "tooltip.alrilix.insufficient_emc"))
                .withStyle(hasEmc ? ChatFormatting.GREEN : ChatFormatting.RED));
        return true;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // Every field, synced ones included, goes into both save data and client packets, since
        // clientPacket is not checked.
        tag.putDouble("EmcRemainder", emcRemainder);
        if (owner != null) tag.putUUID("Owner", owner);
        tag.putBoolean("HasEmc", hasEmc);
        tag.putDouble("LastKnownStress", lastKnownStress);
        tag.putDouble("SyncedStress", syncedStress);
        tag.putDouble("SyncedCostPerSecond", syncedCostPerSecond);
        tag.putString("SyncedAvailableEmc", syncedAvailableEmc);
        tag.putLong("LastPaymentSecond", lastPaymentSecond);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        emcRemainder = tag.getDouble("EmcRemainder");
        // A missing Owner tag leaves the motor unbound.
        owner = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
        hasEmc = !tag.contains("HasEmc") || tag.getBoolean("HasEmc");
        lastKnownStress = tag.getDouble("LastKnownStress");
        syncedStress = tag.getDouble("SyncedStress");
        syncedCostPerSecond = tag.getDouble("SyncedCostPerSecond");
        syncedAvailableEmc = tag.getString("SyncedAvailableEmc");
        lastPaymentSecond = tag.getLong("LastPaymentSecond");
    }
}
