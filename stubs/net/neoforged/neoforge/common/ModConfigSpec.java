// Stand-in for NeoForge's ModConfigSpec: a value outside its range is refused.
package net.neoforged.neoforge.common;

import java.util.*;

public final class ModConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();

    public static class ConfigValue<T extends Comparable<T>> {
        T value, min, max;

        public T get() { return value; }

        public void set(T value) {
            if (min != null && (value.compareTo(min) < 0 || value.compareTo(max) > 0)) throw new IllegalArgumentException(value + " is out of range");
            this.value = value;
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> { }
    public static final class IntValue extends ConfigValue<Integer> { }
    public static final class BooleanValue extends ConfigValue<Boolean> { }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Discards the comment, which NeoForge attaches to the next defined value.
         */
        public Builder comment(String comment) { return this; }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return add(new DoubleValue(), value, min, max); }
        /**
         * The name is dropped, so duplicate names go unnoticed; NeoForge keys each value by its
         * path.
         */
        public IntValue defineInRange(String name, int value, int min, int max) { return add(new IntValue(), value, min, max); }
        public BooleanValue define(String name, boolean value) { return add(new BooleanValue(), value, null, null); }
        public ModConfigSpec build() { return spec; }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V entry, T value, T min, T max) {
            entry.value = value;
            entry.min = min;
            entry.max = max;
            spec.values.add(entry);
            return entry;
        }
    }
}
