// Stand-in for NeoForge's DeferredRegister, with RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.registries.Registries.Key;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final Key<T> registryKey;
    final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    private DeferredRegister(Key<T> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace + ":";
    }

    public static <T> DeferredRegister<T> create(Key<T> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    /**
     * Duplicate names are accepted here; NeoForge throws on a second registration of the same
     * name.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return add(new DeferredHolder<>(namespace + name, factory)); }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            // Only stores each factory's result in its holder; NeoForge registers it in the game
            // registry before binding the holder.
            if (event.registryKey == registryKey) entries.forEach(holder -> holder.value = holder.factory.get());
        });
    }

    <H extends DeferredHolder<T, ?>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    public static final class Blocks extends DeferredRegister<Block> {
        private Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) { return add(new DeferredBlock<>(namespace + name, factory)); }
    }

    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) { super(Registries.ITEM, namespace); }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) { return add(new DeferredItem<>(namespace + name, factory)); }
    }

    public static final class RegisterEvent extends Event {
        private final Key<?> registryKey;

        public RegisterEvent(Key<?> registryKey) { this.registryKey = registryKey; }
    }
}
