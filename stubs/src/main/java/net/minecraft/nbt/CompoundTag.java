// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }
    /**
     * Only the same stored type is read; the game converts between numeric tags.
     */
    public long getLong(String key) { return tags.get(key) instanceof Long value ? value : 0L; }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean value && value; }
    public double getDouble(String key) { return tags.get(key) instanceof Double value ? value : 0.0D; }
}
