/*
 * Sets up the mod at load time and keeps anyone but the owner from using a wrench on its motor.
 * The constructor registers the server config and attaches the block, item, block entity and
 * creative tab deferred registers to the mod event bus. It then subscribes this class's static
 * handlers to the game event bus. The right-click handler acts only on the server, for Create
 * wrench clicks on an AlriLixBlockEntity. It checks or toggles ownership through that entity's
 * isBound, canConfigure and setOwner.
 */
package com.alrilix;

import com.alrilix.config.AlriLixConfig;
import com.alrilix.content.AlriLixBlockEntity;
import com.alrilix.registry.ModBlockEntities;
import com.alrilix.registry.ModBlocks;
import com.alrilix.registry.ModItems;
import com.simibubi.create.AllItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(AlriLix.MOD_ID)
public final class AlriLix {
    public static final String MOD_ID = "alrilix";

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * Tab holding only the motor item, which also serves as the tab's icon.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EMC_MOTOR_TAB = CREATIVE_TABS.register(
            "emc_motor",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.alrilix.emc_motor"))
                    .icon(() -> ModItems.EMC_MOTOR.toStack())
                    .displayItems((parameters, output) -> output.accept(ModItems.EMC_MOTOR))
                    .build());

    public AlriLix(ModContainer container) {

        AlriLixConfig.register(container);
        IEventBus modEventBus = container.getEventBus();
        ModBlocks.REGISTER.register(modEventBus);
        ModItems.REGISTER.register(modEventBus);
        ModBlockEntities.REGISTER.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        // Registering the class rather than an instance hooks only static @SubscribeEvent methods,
        // so protectMotor must stay static to receive events.
        NeoForge.EVENT_BUS.register(AlriLix.class);
    }

    @SubscribeEvent
    public static void protectMotor(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !event.getItemStack().is(AllItems.WRENCH.get())
                || !(player.level().getBlockEntity(event.getPos()) instanceof AlriLixBlockEntity motor)) {
            return;
        }
        // Sneaking with a wrench toggles the binding. An unbound motor is claimed by the clicker,
        // and a bound one is released only by its owner. Anyone else is refused with FAIL.
        if (player.isShiftKeyDown()) {
            if (motor.isBound() && !motor.canConfigure(player.getUUID())) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            } else {
                motor.setOwner(motor.isBound() ? null : player.getUUID());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        } else if (!motor.canConfigure(player.getUUID())) {
            // A plain wrench click goes through only for the owner. Because canConfigure is false
            // while unbound, an unowned motor cannot be wrenched until someone claims it.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }
}
