/*
 * Registers the EMC motor block in the alrilix namespace as an AlriLixBlock.
 */
package com.alrilix.registry;

import com.alrilix.content.AlriLixBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks REGISTER =
            DeferredRegister.createBlocks("alrilix");

    public static final DeferredBlock<Block> EMC_MOTOR = REGISTER.register(
            "emc_motor",
            () -> new AlriLixBlock(BlockBehaviour.Properties.of().strength(3.0F).noOcclusion())
    );

    private ModBlocks() {
    }
}
