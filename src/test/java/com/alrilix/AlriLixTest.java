/*
 * Tests the EMC motor mod on the stub platform. The container is loaded once, and each test gets a
 * new level, an owner with 1000 EMC and an up-facing motor at the origin. Helpers start the motor,
 * advance the level and read the balance, and the config values are set back after every test.
 */
package com.alrilix;

import static com.alrilix.config.AlriLixConfig.*;
import static com.alrilix.example.Example.*;
import static java.lang.Double.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrilix.client.ClientEvents;
import com.alrilix.content.*;
import com.alrilix.emc.EmcProvider;
import com.alrilix.gametest.AlriLixGameTests;
import com.alrilix.logic.*;
import com.alrilix.registry.*;
import com.simibubi.create.*;
import com.simibubi.create.content.kinetics.base.*;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import java.io.*;
import java.math.BigInteger;
import java.util.*;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.core.*;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.*;

class AlriLixTest {
    /**
     * All tests share this; loading and rendererAndVisual read its configs and its renderers.
     */
    static ModContainer container;
    /**
     * These are instance fields, so JUnit's default of one instance per test gives every test a
     * new level, owner and motor.
     */
    final ServerLevel level = new ServerLevel();
    final BlockPos pos = new BlockPos(0, 0, 0);
    final ServerPlayer owner = player(level, "Owner", 1000);
    AlriLixBlockEntity motor = place(level, pos, Direction.UP);

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        container = ModContainer.load(AlriLix.class, ClientEvents.class);
    }

    /**
     * Sets back the config values that the tests assume, so a test that changes one cannot affect
     * the tests that run after it.
     */
    @AfterEach
    void resetConfig() {
        SPEED_MULTIPLIER.set(1.0);
        STRESS_MULTIPLIER.set(1.0);
        MAX_SPEED.set(256);
        MAX_EMC_PER_SECOND.set(9e18);
        REDSTONE_CONTROL.set(false);
        DEBUG_LOGGING.set(false);
    }

    void run(int speed) {
        // The click comes first: speedSetting shows that a speed set before it is ignored.
        click(owner, pos, true);
        motor.generatedSpeed.setValue(speed);
        addConsumer(motor, 1);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    long balance() {
        return knowledge(owner).getEmc().longValue();
    }

    @Test
    void loading() {
        // There are six server values, the same six that resetConfig sets back.
        assertEquals(6, container.configs.get(ModConfig.Type.SERVER).values.size());
    }

    @Test
    void content() {
        var block = ModBlocks.EMC_MOTOR.get();
        assertTrue(block instanceof AlriLixBlock && block.properties.destroyTime == 3 && !block.properties.canOcclude);
        assertSame(block, ModItems.EMC_MOTOR.get().block);
        assertEquals("alrilix:emc_motor", ModBlockEntities.EMC_MOTOR.id);
        // The motor's type creates no entity for a block state of Create's creative motor.
        assertNull(ModBlockEntities.EMC_MOTOR.get().create(pos, AllBlocks.CREATIVE_MOTOR.get().defaultBlockState()));
        CreativeModeTab tab = AlriLix.EMC_MOTOR_TAB.get();
        assertEquals("EMC Motor", tab.title.getString());
        assertSame(ModItems.EMC_MOTOR.get(), tab.getIconItem().item());
        assertEquals(List.of(ModItems.EMC_MOTOR.get()), tab.getDisplayItems());
    }

    @Test
    void gameTest() throws ReflectiveOperationException {
        assertEquals(Map.of("motorBlockCreatesItsBlockEntity", true), GameTestHelper.runTests(AlriLixGameTests.class));
    }

    @Test
    void wrenchGuard() {
        ServerPlayer other = player(level, "Other", 0);
        // Only the owner's sneak-wrench click succeeds. Another player fails whether sneaking or
        // not, and a click without sneaking or without the wrench is not cancelled.
        assertEquals(InteractionResult.SUCCESS, click(owner, pos, true).getCancellationResult());
        assertEquals(InteractionResult.FAIL, click(other, pos, true).getCancellationResult());
        assertEquals(InteractionResult.FAIL, click(other, pos, false).getCancellationResult());
        assertFalse(click(owner, pos, false).isCanceled());
        other.setItemInHand(new ItemStack(new Item(new Item.Properties())));
        assertFalse(click(other, pos, true).isCanceled());
        // A second sneak-wrench click by the owner leaves the motor unbound.
        click(owner, pos, true);
        assertFalse(motor.isBound());
    }

    @Test
    void speedSetting() {
        // Before any click, the value stays at its default of 16.
        motor.generatedSpeed.setValue(100);
        assertEquals(16, motor.generatedSpeed.getValue());
        motor = place(level, pos, Direction.NORTH);
        // A request of -300 comes out as -256: the sign is kept and the size is capped at 256, and
        // the lower cap of 100 below confirms this.
        run(-300);
        assertEquals(-256, motor.getSpeed());
        MAX_SPEED.set(100);
        motor.refreshKinetics();
        assertEquals(-100, motor.getSpeed());
        // With redstone control on, a signal stops the motor at once, and the tick after that
        // charges nothing.
        REDSTONE_CONTROL.set(true);
        level.setSignal(pos, true);
        assertEquals(0, motor.getSpeed());
        ticks(1);
        assertEquals(1000, balance());
    }

    @Test
    void payment() {
        SPEED_MULTIPLIER.set(0.16);
        run(16);
        ticks(41);
        // 40.96 a second, paid at game times 1, 20 and 40: 40, 41 (41.92) and 41 (41.88).
        assertEquals(878, balance());
        assertEquals(0.88, motor.getEmcRemainder(), 1e-9);
        // 30 is below the 41 owed next (0.88 + 40.96 = 41.84), so the motor stops and the balance
        // is left untouched.
        knowledge(owner).setEmc(BigInteger.valueOf(30));
        ticks(20);
        assertEquals(0, motor.getSpeed());
        assertEquals(30, balance());
        // The remainder survives the failed payment: 41.84 again gives 41, so 1000 becomes 959.
        knowledge(owner).setEmc(BigInteger.valueOf(1000));
        ticks(20);
        assertEquals(959, balance());
        level.logout(owner);
        ticks(20);
        assertEquals(0, motor.getSpeed());
    }

    @Test
    void balanceClamp() {
        // Balances are clamped to the long range: 2^70 reads as Long.MAX_VALUE, and -5 reads as 0.
        knowledge(owner).setEmc(BigInteger.TWO.pow(70));
        assertEquals(Long.MAX_VALUE, EmcProvider.available(owner));
        knowledge(owner).setEmc(BigInteger.valueOf(-5));
        assertEquals(0, EmcProvider.available(owner));
        // Extracting 100 from 40 takes only 40, and the emptied balance is then synced.
        knowledge(owner).setEmc(BigInteger.valueOf(40));
        assertEquals(40, EmcProvider.extract(owner, 100));
        assertEquals(BigInteger.ZERO, knowledge(owner).syncedEmc);
    }

    @Test
    void tooltipOnTheClient() {
        level.client = new Level(true);
        run(16);
        ticks(1);
        knowledge(owner).setEmc(BigInteger.ONE);
        var client = level.client.getBlockEntity(pos);
        // The figures fit cost per second = speed × stress: 16 × 16 = 256, where the stress is
        // impact 1 × speed 16.
        assertEquals(List.of("EMC per second: 256.00", "EMC balance: 1000", "Stress: 16.00 su", "Owner: bound", "Status: running"), tooltip(client));
        // A balance of 1 cannot cover the charge at game time 20.
        ticks(20);
        assertEquals("Status: insufficient EMC", tooltip(client).get(4));
        motor.generatedSpeed.setValue(0);
        assertEquals("Status: idle", tooltip(client).get(4));
    }

    @Test
    void saveAndLoad() {
        run(16);
        ticks(1);
        // Saves after the first payment and loads into a newly placed motor, which must then save
        // the same tag.
        CompoundTag saved = motor.saveWithoutMetadata(null);
        motor = place(level, pos, Direction.UP);
        motor.loadWithComponents(saved, null);
        assertEquals(saved, motor.saveWithoutMetadata(null));
        addConsumer(motor, 1);
        ticks(18);
        // 744 = 1000 − 256: the reloaded motor makes no second charge before game time 20.
        assertEquals(744, balance());
        level.logout(owner);
        ticks(1);
        // After the owner logs out, HasEmc saves as false, while an empty tag loads as true.
        assertFalse(motor.saveWithoutMetadata(null).getBoolean("HasEmc"));
        motor.loadWithComponents(new CompoundTag(), null);
        assertTrue(motor.saveWithoutMetadata(null).getBoolean("HasEmc"));
        assertThrows(IllegalArgumentException.class, () -> motor.setEmcRemainder(-1));
    }

    @Test
    void config() {
        run(16);
        STRESS_MULTIPLIER.set(0.5);
        // 16 × 16 × 0.5 = 128 per second.
        assertEquals(128, motor.getEmcCostPerSecond());
        MAX_EMC_PER_SECOND.set(100.0);
        DEBUG_LOGGING.set(true);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        // Two payments, at game times 1 and 20, are each capped at 100, giving two log lines and a
        // balance of 1000 − 200 = 800.
        ticks(21);
        System.setErr(err);
        assertEquals(2, log.toString().lines().filter(line -> line.contains("costPerSecond=100.0")).count());
        assertEquals(800, balance());
    }

    @Test
    void rendererAndVisual() {
        List<Object> drawn = new ArrayList<>();
        var renderer = container.renderers.providers.get(ModBlockEntities.EMC_MOTOR.get()).create(null);
        ((KineticBlockEntityRenderer<AlriLixBlockEntity>) renderer).render(motor, 0, drawn);
        assertEquals(List.of(new SuperByteBuffer(AllPartialModels.SHAFT_HALF, Direction.UP)), drawn);
        var visual = VisualizerRegistry.getVisualizer(ModBlockEntities.EMC_MOTOR.get()).createVisual(null, motor, 0);
        assertSame(motor, ((ShaftVisual) visual).blockEntity());
    }

    @Test
    void costAndPaymentRules() {
        // 32 × 0.5 × 4 × 2 = 128; the sign of the speed is dropped.
        assertEquals(128, EmcCostCalculator.calculate(-32, 0.5, 4, 2));
        assertEquals(6.4, EmcCostCalculator.perTick(128));
        assertThrows(IllegalArgumentException.class, () -> EmcCostCalculator.perTick(-1));
        // Each of these rows holds one NaN, negative or infinite value and throws; a negative
        // speed, as above, does not.
        for (double[] bad : new double[][] {{NaN, 1, 1, 1}, {1, -1, 1, 1}, {1, 1, -1, 1}, {1, 1, POSITIVE_INFINITY, 1}, {1, 1, 1, NaN}}) {
            assertThrows(IllegalArgumentException.class, () -> EmcCostCalculator.calculate(bad[0], bad[1], bad[2], bad[3]));
        }
        for (double[] bad : new double[][] {{-1, 0, 0, 0}, {0, NaN, 0, 0}, {0, 0, -1, 0}, {0, 0, 0, POSITIVE_INFINITY}}) {
            assertThrows(IllegalArgumentException.class, () -> EmcPayment.pay(bad[0], bad[1], (long) bad[2], bad[3]));
        }
        // 6.4 owed plus 0.8 carried makes 7.2, so 7 whole EMC is paid and the rest is carried; the
        // same expression is used so that the doubles match exactly.
        assertEquals(new EmcPayment.Result(true, 6.4 + 0.8 - 7, 7), EmcPayment.pay(6.4, 0.8, 10, 10));
        // A balance of 6 cannot cover 7, so nothing is taken and the carry stays at 0.8.
        assertEquals(new EmcPayment.Result(false, 0.8, 0), EmcPayment.pay(6.4, 0.8, 6, 10));
        // A per-tick amount of 3, above the last argument of 2.9, fails and clears the carry.
        assertEquals(new EmcPayment.Result(false, 0, 0), EmcPayment.pay(3, 0, 10, 2.9));
    }
}
