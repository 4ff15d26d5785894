/*
 * Registers three simple particle types, blood, star and glint, on one deferred particle-type
 * register under the isolibraries namespace. Each holder resolves only after
 * PARTICLES.register(bus) has run on the mod's event bus.
 */
package com.gartevel.isolibraries.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class StatusParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "isolibraries");

    /**
     * Passing false leaves these types subject to the client's particle limit rather than always
     * shown.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD =
            PARTICLES.register("blood", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STAR =
            PARTICLES.register("star", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GLINT =
            PARTICLES.register("glint", () -> new SimpleParticleType(false));

    private StatusParticles() {
    }
}
