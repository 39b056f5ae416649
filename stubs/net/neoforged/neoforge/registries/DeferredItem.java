// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    DeferredItem(String id, Supplier<?> factory) { super(id, factory); }

    public ItemStack toStack() { return new ItemStack(get()); }
}
