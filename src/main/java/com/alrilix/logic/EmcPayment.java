/*
 * Settles a fractional cost in whole EMC units, carrying the fraction to the next call. Payment is
 * all-or-nothing against both the available balance and a per-call extraction cap.
 */
package com.alrilix.logic;

/** Whole-EMC settlement that preserves sub-EMC cost as a carry remainder. */
public final class EmcPayment {
    private EmcPayment() {
    }

    public static Result pay(
            final double cost,
            final double remainder,
            final long available,
            final double extractionLimit
    ) {
        if (!Double.isFinite(cost) || cost < 0.0 || !Double.isFinite(remainder) || remainder < 0.0) {
            throw new IllegalArgumentException("cost and remainder must be finite and non-negative");
        }
        if (available < 0L || extractionLimit < 0.0 || !Double.isFinite(extractionLimit)) {
            throw new IllegalArgumentException("available and extractionLimit must be non-negative");
        }

        final double total = cost + remainder;
        // Cost 6.4 plus remainder 0.8 gives total 7.2, so 7 EMC is required and 0.2 carries over.
        final long required = (long) Math.floor(total);
        // Casting the cap to long drops its fraction, so a cap of 6.9 allows only 6.
        final long extract = Math.min(required, Math.min(available, (long) extractionLimit));
        // On a shortfall nothing is extracted and the earlier remainder is kept, so this call's
        // cost is not added to it.
        if (extract < required) {
            return new Result(false, remainder, 0L);
        }
        return new Result(true, total - extract, extract);
    }

    public record Result(boolean paid, double remainder, long extracted) {
    }
}
