// Stand-in for Create's AllBlocks.
package com.simibubi.create;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * This is a plain Block here, whereas Create's is a CreativeMotorBlock.
 */
public final class AllBlocks { public static final Supplier<Block> CREATIVE_MOTOR = Optional.of(new Block(Properties.of()))::get; }
