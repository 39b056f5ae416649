/*
 * Computes a per-second EMC cost as the product of absolute speed, stress and their two
 * multipliers, and splits a per-second cost into 20 per-tick parts. Every input is rejected if it
 * is not finite, and stress and both multipliers are also rejected if negative, so a cost is never
 * negative. A product that overflows to infinity is later rejected by perTick.
 */
package com.alrilix.logic;

/** Pure proportional cost calculator, independent of Minecraft and ProjectE. */
public final class EmcCostCalculator {
    public static final int TICKS_PER_SECOND = 20;

    private EmcCostCalculator() {
    }

    public static double calculate(
            final double speed,
            final double speedMultiplier,
            final double stress,
            final double stressMultiplier
    ) {
        validateMultiplier("speedMultiplier", speedMultiplier);
        validateMultiplier("stressMultiplier", stressMultiplier);
        if (!Double.isFinite(speed) || !Double.isFinite(stress)) {
            throw new IllegalArgumentException("speed and stress must be finite");
        }
        if (stress < 0.0) {
            throw new IllegalArgumentException("stress must not be negative");
        }
        // Using the absolute speed makes both rotation directions cost the same; speed -32,
        // multiplier 0.5, stress 4 and multiplier 2 give 32 × 0.5 × 4 × 2 = 128.
        return Math.abs(speed) * speedMultiplier * stress * stressMultiplier;
    }

    public static double perTick(final double perSecondCost) {
        if (!Double.isFinite(perSecondCost) || perSecondCost < 0.0) {
            throw new IllegalArgumentException("per-second cost must be finite and non-negative");
        }
        // For example, 128 per second becomes 6.4 per tick.
        return perSecondCost / TICKS_PER_SECOND;
    }

    private static void validateMultiplier(final String name, final double multiplier) {
        if (!Double.isFinite(multiplier) || multiplier < 0.0) {
            throw new IllegalArgumentException(name + " must be finite and non-negative");
        }
    }
}
