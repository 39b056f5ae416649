// Stand-in for Minecraft's CompoundTag: a missing key reads as 0, false or "".
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag extends HashMap<String, Object> {
    public void putDouble(String key, double value) { put(key, value); }
    public void putLong(String key, long value) { put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public void putString(String key, String value) { put(key, value); }
    public void putUUID(String key, UUID value) { put(key, value); }
    /**
     * A number stored through another put method reads as 0 here, whereas Minecraft converts any
     * numeric tag.
     */
    public double getDouble(String key) { return get(key) instanceof Double value ? value : 0; }
    public long getLong(String key) { return get(key) instanceof Long value ? value : 0; }
    public boolean getBoolean(String key) { return get(key) instanceof Boolean value && value; }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }
    public UUID getUUID(String key) { return (UUID) get(key); }
    public boolean hasUUID(String key) { return get(key) instanceof UUID; }
    public boolean contains(String key) { return containsKey(key); }
}
