/*
 * Declares the motor's server-side settings and registers them with the mod container. Every value
 * is defined on one shared builder, and SPEC is built from that builder after all of them. A new
 * setting must therefore be declared above SPEC, or it will not be part of the spec.
 */
package com.alrilix.config;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class AlriLixConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue SPEED_MULTIPLIER = BUILDER
            .comment("EMC cost multiplier applied to the absolute motor speed.")
            .defineInRange("speedMultiplier", 1.0D, 0.0D, Double.MAX_VALUE);
    public static final ModConfigSpec.DoubleValue STRESS_MULTIPLIER = BUILDER
            .comment("EMC cost multiplier applied to generated stress.")
            .defineInRange("stressMultiplier", 1.0D, 0.0D, Double.MAX_VALUE);
    /**
     * Caps the magnitude of the scroll-set speed, and the range also keeps any server-chosen cap
     * between 1 and 256.
     */
    public static final ModConfigSpec.IntValue MAX_SPEED = BUILDER
            .comment("Maximum configured motor speed in RPM.")
            .defineInRange("maxSpeed", 256, 1, 256);
    public static final ModConfigSpec.DoubleValue MAX_EMC_PER_SECOND = BUILDER
            .comment("Maximum EMC this motor may consume per second.")
            .defineInRange("maxEmcPerSecond", 9_000_000_000_000_000_000.0D, 0.0D, 9_220_000_000_000_000_000.0D);
    /**
     * Read each time the motor computes its configured speed, which happens every tick, so a
     * changed value applies on the next tick.
     */
    public static final ModConfigSpec.BooleanValue REDSTONE_CONTROL = BUILDER
            .comment("When enabled, a powered motor pauses its output.")
            .define("redstoneControl", false);
    public static final ModConfigSpec.BooleanValue DEBUG_LOGGING = BUILDER
            .comment("Log one EMC accounting line every two seconds.")
            .define("debugLogging", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private AlriLixConfig() {
    }

    public static void register(ModContainer container) {
        // As a SERVER config these values belong to the running server, and the block entity reads
        // them through get() at each use.
        container.registerConfig(ModConfig.Type.SERVER, SPEC);
    }
}
