/*
 * Client-only mod-bus setup that gives the motor block entity its looks. The renderer draws a
 * single half shaft oriented from the block state and spun by Create's kinetic renderer. The
 * Flywheel visualizer assigns Create's ShaftVisual to the same block entity type. Both hooks key
 * on ModBlockEntities.EMC_MOTOR, so a change to that type affects both.
 */
package com.alrilix.client;

import com.alrilix.AlriLix;
import com.alrilix.content.AlriLixBlockEntity;
import com.alrilix.registry.ModBlockEntities;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.simibubi.create.content.kinetics.base.ShaftVisual;

import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = AlriLix.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.EMC_MOTOR.get(), AlriLixRenderer::new);
    }

    @SubscribeEvent
    public static void registerVisual(FMLClientSetupEvent event) {
        // enqueueWork defers the visualizer registration to the main thread, because client setup
        // events may run in parallel with other mods' setup.
        event.enqueueWork(() -> VisualizerRegistry.setVisualizer(ModBlockEntities.EMC_MOTOR.get(),
                SimpleBlockEntityVisualizer.builder(ModBlockEntities.EMC_MOTOR.get())
                        .factory((context, blockEntity, partialTick) -> new ShaftVisual(context,
                                blockEntity, partialTick))
                        .apply()));
    }

    /**
     * Reuses Create's kinetic rendering, including its rotation handling, and only swaps in a
     * different rotated model.
     */
    private static final class AlriLixRenderer extends KineticBlockEntityRenderer<AlriLixBlockEntity> {
        private AlriLixRenderer(BlockEntityRendererProvider.Context context) {
            super(context);
        }

        @Override
        protected SuperByteBuffer getRotatedModel(AlriLixBlockEntity blockEntity, BlockState state) {
            // partialFacing turns SHAFT_HALF toward the facing stored in the block state, so the
            // model follows the block's orientation.
            return CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state);
        }
    }
}
