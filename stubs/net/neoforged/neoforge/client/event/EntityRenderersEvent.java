// Stand-in for NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;

public final class EntityRenderersEvent {
    public static final class RegisterRenderers extends Event {
        public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            // Only records the pair; NeoForge hands it to BlockEntityRenderers.register.
            providers.put(type, provider);
        }
    }
}
