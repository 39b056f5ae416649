/*
 * Game test in the alrilix namespace that places the EMC motor block and checks, within 20 ticks,
 * that the block stays in place and carries an AlriLixBlockEntity.
 */
package com.alrilix.gametest;

import com.alrilix.content.AlriLixBlockEntity;
import com.alrilix.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("alrilix")
@PrefixGameTestTemplate(false)
public final class AlriLixGameTests {
    private AlriLixGameTests() {
    }

    @GameTest(template = "", templateNamespace = "alrilix", timeoutTicks = 20)
    public static void motorBlockCreatesItsBlockEntity(final GameTestHelper helper) {
        // Coordinates are relative to the test structure's origin, not world coordinates.
        final BlockPos pos = new BlockPos(1, 1, 1);
        helper.setBlock(pos, ModBlocks.EMC_MOTOR.get().defaultBlockState());
        // The check is retried each tick until it runs without throwing, or the 20-tick timeout
        // fails the test.
        helper.succeedWhen(() -> {
            helper.assertBlockPresent(ModBlocks.EMC_MOTOR.get(), pos);
            // Fails if the registered block entity type does not give this block an
            // AlriLixBlockEntity.
            if (!(helper.getBlockEntity(pos) instanceof AlriLixBlockEntity)) {
                throw new AssertionError("EMC motor block entity was not created");
            }
        });
    }
}
