// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    protected final String name;
    private final Level level;
    private final Map<Class<?>, Object> capabilities = new HashMap<>();
    private ItemStack itemInHand = new ItemStack(null);
    private boolean shiftKeyDown;

    public Player(Level level, String name) { this.level = level; this.name = name; }

    public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Level level() { return level; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public ItemStack getMainHandItem() { return itemInHand; }
    public void setItemInHand(ItemStack stack) { itemInHand = stack; }
    /**
     * Capabilities here are keyed by a plain Class and filled by setCapability, unlike NeoForge,
     * which looks them up by EntityCapability.
     */
    public <T> T getCapability(Class<T> capability) { return capability.cast(capabilities.get(capability)); }
    public <T> void setCapability(Class<T> capability, T value) { capabilities.put(capability, value); }
}
