/*
 * Registers the placeable item form of the EMC motor block, using the same id as the block.
 */
package com.alrilix.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items REGISTER =
            DeferredRegister.createItems("alrilix");

    public static final DeferredItem<BlockItem> EMC_MOTOR = REGISTER.register(
            "emc_motor",
            () -> new BlockItem(ModBlocks.EMC_MOTOR.get(), new Item.Properties())
    );

    private ModItems() {
    }
}
