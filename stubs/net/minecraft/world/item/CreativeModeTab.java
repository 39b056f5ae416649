// Stand-in for Minecraft's CreativeModeTab, which is also its own builder.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    public Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Consumer<Supplier<? extends Item>>> displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab title(Component title) { this.title = title; return this; }
    public CreativeModeTab icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public CreativeModeTab displayItems(BiConsumer<Object, Consumer<Supplier<? extends Item>>> generator) { displayItems = generator; return this; }
    public CreativeModeTab build() { return this; }
    public ItemStack getIconItem() { return icon.get(); }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Reruns the generator on each call with null parameters; Minecraft fills display items
        // only when it builds the tab's contents.
        displayItems.accept(null, item -> items.add(item.get()));
        return items;
    }
}
