/*
 * Registers, through a deferred register, the EMC motor's block entity type in the alrilix
 * namespace, tying the AlriLixBlockEntity constructor to the EMC motor block. The holder only
 * resolves once REGISTER has been attached to the mod event bus.
 */
package com.alrilix.registry;

import com.alrilix.content.AlriLixBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "alrilix");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AlriLixBlockEntity>> EMC_MOTOR =
            REGISTER.register(
                    "emc_motor",
                    () -> BlockEntityType.Builder.of(
                            AlriLixBlockEntity::new,
                            ModBlocks.EMC_MOTOR.get()
                    ).build(null)
            );

    private ModBlockEntities() {
    }
}
