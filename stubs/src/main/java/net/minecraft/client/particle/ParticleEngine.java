// Stand-in for Minecraft.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.*;

public final class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<TextureSheetParticle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Providers get an empty sprite set, where the game fills it with the particle's sprites.
        providers.put(type, registration.create(new SpriteSet() {
        }));
    }

    @SuppressWarnings("unchecked")
    public TextureSheetParticle createParticle(ParticleOptions options, double x, double y, double z,
                                               double dx, double dy, double dz) {
        // A type with no provider throws NullPointerException here, where the game returns null.
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        TextureSheetParticle particle =
                provider.createParticle(options, Minecraft.getInstance().level, x, y, z, dx, dy, dz);
        particles.add(particle);
        return particle;
    }

    public void tick() {
        List.copyOf(particles).forEach(TextureSheetParticle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }

    public interface ParticleProvider<T extends ParticleOptions> {
        TextureSheetParticle createParticle(T type, ClientLevel level, double x, double y, double z,
                                            double dx, double dy, double dz);
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
