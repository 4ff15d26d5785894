// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    // What it sent to its clients.
    public final List<SentParticles> sentParticles = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public ServerLevel() { super(false); }

    public <T extends ParticleOptions> void sendParticles(T type, double x, double y, double z, int count,
                                                          double dx, double dy, double dz, double speed) {
        // Only type, position and count are kept; offsets and speed are dropped and nothing
        // reaches a client.
        sentParticles.add(new SentParticles(type, x, y, z, count));
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        playedSounds.add(sound);
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {}
}
