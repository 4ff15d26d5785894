// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;

public final class Registry<T> {
    private final ResourceKey<?> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    Registry(ResourceKey<?> key) { this.key = key; }
    public ResourceKey<?> key() { return key; }
    public Set<ResourceLocation> keySet() { return entries.keySet(); }
    public void register(ResourceLocation id, T value) { entries.put(id, value); }

    public Holder<T> getHolderOrThrow(ResourceKey<T> entry) {
        T value = entries.computeIfAbsent(entry.location(), this::fromData);
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key + ": " + entry);
        }
        return () -> value;
    }

    // Damage types are the game's data files: one is there when data/<namespace>/damage_type/<path>.json is.
    @SuppressWarnings("unchecked")
    private T fromData(ResourceLocation id) {
        // The file is not read: each found type is a default DamageType, where the game parses its
        // fields.
        return key.equals(Registries.DAMAGE_TYPE)
                && Registry.class.getResource("/data/" + id.namespace() + "/damage_type/" + id.path() + ".json") != null
                ? (T) new DamageType() : null;
    }
}
