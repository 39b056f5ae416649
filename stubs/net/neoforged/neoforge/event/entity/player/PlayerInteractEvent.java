// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public final class PlayerInteractEvent {
    public static final class RightClickBlock extends Event implements ICancellableEvent {
        private final Player player;
        private final BlockPos pos;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(Player player, BlockPos pos) { this.player = player; this.pos = pos; }

        public Player getEntity() { return player; }
        /**
         * Always the main hand; NeoForge uses the event's hand, possibly the off hand.
         */
        public ItemStack getItemStack() { return player.getMainHandItem(); }
        public BlockPos getPos() { return pos; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
