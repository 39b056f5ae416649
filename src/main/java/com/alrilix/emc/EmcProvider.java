/*
 * Reads and withdraws a player's EMC through ProjectE's knowledge capability, turning the
 * capability's BigInteger balance into the long values the rest of the mod uses. Both methods look
 * up the capability on every call and return zero when the player or the capability is missing.
 * Only extract changes the balance, and it syncs the new balance to the player afterwards.
 */
package com.alrilix.emc;

import java.math.BigInteger;

import moze_intel.projecte.api.capabilities.PECapabilities;

import net.minecraft.server.level.ServerPlayer;

/**
 * Backend facade for ProjectE's EMC capability. The ProjectE dependency is
 * mandatory, so EMC operations use the official capability API directly.
 */
public final class EmcProvider {
    private EmcProvider() {
    }

    public static boolean isPresent() {
        return true;
    }

    public static long available(ServerPlayer player) {
        if (player == null) {
            return 0L;
        }
        final var knowledge = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY);
        if (knowledge == null) {
            return 0L;
        }
        // Clamps the balance into long range, so a negative balance reads as 0 and one above
        // Long.MAX_VALUE reads as Long.MAX_VALUE instead of wrapping.
        return knowledge.getEmc()
                .max(BigInteger.ZERO)
                .min(BigInteger.valueOf(Long.MAX_VALUE))
                .longValue();
    }

    public static long extract(ServerPlayer player, long amount) {
        if (amount <= 0L || player == null) {
            return 0L;
        }
        final var knowledge = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY);
        if (knowledge == null) {
            return 0L;
        }

        final BigInteger before = knowledge.getEmc();
        // Takes the smaller of balance and request, floored at zero; balance 30 with amount 50
        // gives 30, and a negative balance gives 0, so the result never exceeds amount and fits a
        // long.
        final BigInteger extracted = before.min(BigInteger.valueOf(amount)).max(BigInteger.ZERO);
        // The balance is written and synced only when something was actually taken.
        if (extracted.signum() > 0) {
            knowledge.setEmc(before.subtract(extracted));
            knowledge.syncEmc(player);
        }
        return extracted.longValue();
    }
}
