// Stand-in for Create's BlockEntityBehaviour, with ScrollValueBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import java.util.function.BooleanSupplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntityBehaviour {
    public abstract void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket);
    public abstract void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket);

    public static class ScrollValueBehaviour extends BlockEntityBehaviour {
        private final Runnable callback;
        private BooleanSupplier isActive = () -> true;
        private int value;

        public ScrollValueBehaviour(int value, Runnable callback) { this.value = value; this.callback = callback; }

        public int getValue() { return value; }
        public void onlyActiveWhen(BooleanSupplier condition) { isActive = condition; }

        public void setValue(int value) {
            // This stub ignores the new value while the condition is false; Create's setValue does
            // not check that condition, and it clamps.
            if (!isActive.getAsBoolean()) return;
            this.value = value;
            callback.run();
        }

        @Override
        public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { tag.putLong("ScrollValue", value); }
        @Override
        public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { value = (int) tag.getLong("ScrollValue"); }
    }
}
