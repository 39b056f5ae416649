/*
 * Runs a scripted session with the EMC motor. It loads the mod into the container and builds a
 * server level that also holds a client Level. It logs in a player with a wrench and 100,000 EMC,
 * then places a motor facing up and sneak-clicks it. It sets speed 32 with one consumer of stress
 * impact 2 and ticks 81 times, printing the balance each game second and finally the tooltip read
 * on the client. AlriLixTest reuses these static helpers in the same order.
 */
package com.alrilix.example;

import com.alrilix.AlriLix;
import com.alrilix.client.ClientEvents;
import com.alrilix.content.AlriLixBlock;
import com.alrilix.content.AlriLixBlockEntity;
import com.alrilix.registry.ModBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import java.math.BigInteger;
import java.util.*;
import moze_intel.projecte.api.capabilities.PECapabilities;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

/** Plays the host; its steps serve the tests too. */
public final class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        ModContainer.load(AlriLix.class, ClientEvents.class);
        ServerLevel level = new ServerLevel();
        level.client = new Level(true);
        ServerPlayer player = player(level, "Steve", 100_000);
        BlockPos pos = new BlockPos(0, 64, 0);
        AlriLixBlockEntity motor = place(level, pos, Direction.UP);
        System.out.println("Sneak + wrench: " + click(player, pos, true).getCancellationResult());
        motor.generatedSpeed.setValue(32);
        addConsumer(motor, 2);
        // The motor pays on its first tick (game second 0), then at game times 20, 40...
        for (int tick = 0; tick <= 80; tick++) {
            level.tick();
            // Game times 1, 21, 41 and so on each come just after a payment tick, so every print
            // shows the balance right after a charge.
            if (level.getGameTime() % 20 == 1) System.out.println("Game second " + level.getGameTime() / 20 + ": balance " + knowledge(player).getEmc());
        }
        tooltip(level.client.getBlockEntity(pos)).forEach(System.out::println);
    }

    public static ServerPlayer player(ServerLevel level, String name, long emc) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.login(player);
        // The wrench matters: AlriLixTest shows that the motor does not cancel a click made with
        // another item.
        player.setItemInHand(new ItemStack(AllItems.WRENCH.get()));
        player.setCapability(PECapabilities.KNOWLEDGE_CAPABILITY, new PECapabilities.Knowledge(BigInteger.valueOf(emc)));
        return player;
    }

    public static PECapabilities.Knowledge knowledge(Player player) {
        return player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY);
    }

    public static AlriLixBlockEntity place(Level level, BlockPos pos, Direction facing) {
        level.setBlock(pos, ModBlocks.EMC_MOTOR.get().defaultBlockState().setValue(AlriLixBlock.FACING, facing));
        return (AlriLixBlockEntity) level.getBlockEntity(pos);
    }

    public static RightClickBlock click(Player player, BlockPos pos, boolean sneaking) {
        // This is set before posting so that the handler sees the sneak state.
        player.setShiftKeyDown(sneaking);
        return NeoForge.EVENT_BUS.post(new RightClickBlock(player, pos));
    }

    public static void addConsumer(AlriLixBlockEntity motor, float stressImpact) {
        // This is a bare entity with no type, position or state. Once the network runs at 32, it
        // counts 2 × 32 = 64 stress.
        KineticBlockEntity consumer = new KineticBlockEntity(null, null, null);
        consumer.stressImpact = stressImpact;
        motor.getOrCreateNetwork().add(consumer);
    }

    /**
     * It takes Object so that the client level's entity can be passed straight in; anything but an
     * AlriLixBlockEntity fails the cast.
     */
    public static List<String> tooltip(Object motor) {
        List<Component> lines = new ArrayList<>();
        ((AlriLixBlockEntity) motor).addToGoggleTooltip(lines, false);
        return lines.stream().map(Component::getString).toList();
    }
}
