// Stand-in for Minecraft's GameTestHelper.
package net.minecraft.gametest.framework;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GameTestHelper {
    private final ServerLevel level = new ServerLevel();
    private Runnable successCheck;

    public void setBlock(BlockPos pos, BlockState state) { level.setBlock(pos, state); }
    public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }
    public void succeedWhen(Runnable check) { successCheck = check; }

    public void assertBlockPresent(Block block, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Minecraft throws a GameTestAssertException here instead.
        if (state == null || state.getBlock() != block) throw new IllegalStateException("No " + block + " at " + pos);
    }

    /**
     * Minecraft's GameTestHelper has no such runner. This one reruns the success check once per
     * tick until it passes or the timeout ends.
     */
    public static Map<String, Boolean> runTests(Class<?> holder) throws ReflectiveOperationException {
        Map<String, Boolean> results = new HashMap<>();
        for (Method method : holder.getDeclaredMethods()) {
            GameTest test = method.getAnnotation(GameTest.class);
            if (test == null) continue;
            GameTestHelper helper = new GameTestHelper();
            boolean passed = false;
            method.invoke(null, helper);
            for (int tick = 0; tick < test.timeoutTicks() && !passed; tick++) {
                helper.level.tick();
                try {
                    helper.successCheck.run();
                    passed = true;
                } catch (RuntimeException | AssertionError notYet) { }
            }
            results.put(method.getName(), passed);
        }
        return results;
    }
}
