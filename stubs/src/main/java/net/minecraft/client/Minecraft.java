// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

// The single-player game: this client and the integrated server that it plays on.
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public @Nullable Object screen;
    // This client's player on the integrated server.
    public @Nullable ServerPlayer serverPlayer;

    private Minecraft() {}
    public static Minecraft getInstance() { return INSTANCE; }

    // One game tick: the client's level and particles, its tick event, the player's move packet, then the server.
    public void tick() {
        if (level != null) {
            level.tick();
        }
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        if (serverPlayer != null) {
            if (player != null) {
                serverPlayer.setPos(player.getX(), player.getY(), player.getZ());
                serverPlayer.setOnGround(player.onGround());
            }
            serverPlayer.level().tick();
        }
    }

    public static final class Options {
        public final KeyMapping keyJump = new KeyMapping();
    }

    public static final class KeyMapping {
        private boolean down;

        public boolean isDown() { return down; }
        public void setDown(boolean down) { this.down = down; }
    }
}
