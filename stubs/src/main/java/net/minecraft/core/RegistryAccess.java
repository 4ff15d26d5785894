// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    // The single-player game's registries.
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    private RegistryAccess() {}

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // An unknown key gets a new empty registry instead of throwing.
        return (Registry<T>) registries.computeIfAbsent(key, Registry::new);
    }

    public Collection<Registry<?>> registries() { return registries.values(); }
}
