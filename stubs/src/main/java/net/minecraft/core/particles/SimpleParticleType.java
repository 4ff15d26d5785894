// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    // The limiter is the renderer's.
    public SimpleParticleType(boolean overrideLimiter) {}

    @Override
    public SimpleParticleType getType() { return this; }
}
