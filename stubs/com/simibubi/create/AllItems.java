// Stand-in for Create's AllItems.
package com.simibubi.create;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

/**
 * This is a plain Item here, whereas Create's wrench is a WrenchItem.
 */
public final class AllItems { public static final Supplier<Item> WRENCH = Optional.of(new Item(new Item.Properties()))::get; }
