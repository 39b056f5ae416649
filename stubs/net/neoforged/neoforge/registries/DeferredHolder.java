// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    /**
     * A plain namespace:name string; NeoForge holds a ResourceKey.
     */
    public final String id;
    final Supplier<?> factory;
    Object value;

    DeferredHolder(String id, Supplier<?> factory) { this.id = id; this.factory = factory; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
        return (T) value;
    }
}
