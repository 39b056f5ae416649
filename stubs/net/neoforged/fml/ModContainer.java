// Stand-in for FML's ModContainer; its load plays FML's loading of one mod on a client.
package net.neoforged.fml;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

public class ModContainer {
    public final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
    public final RegisterRenderers renderers = new RegisterRenderers();
    private final IEventBus eventBus = BusBuilder.builder().build();

    public IEventBus getEventBus() { return eventBus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }

    public static ModContainer load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        ModContainer container = new ModContainer();
        modClass.getConstructor(ModContainer.class).newInstance(container);
        for (Class<?> subscriber : subscribers) {
            // Ignores value(), so each subscriber is registered on any side, unlike FML.
            boolean modBus = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
            (modBus ? container.eventBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            container.eventBus.post(new RegisterEvent(key));
        }
        // Enqueued work runs right away here; FML runs it later on the main thread.
        container.eventBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        container.eventBus.post(container.renderers);
        return container;
    }
}
