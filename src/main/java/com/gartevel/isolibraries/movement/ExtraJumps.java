package com.gartevel.isolibraries.movement;

import com.gartevel.isolibraries.registry.SharedEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Shared extra-jump budget. Listeners of {@link ExtraJumpCapacityEvent} add capacity;
 * {@link #tryJump} spends one jump. The jump-cycle state is kept in the player's
 * persistent data.
 */
@EventBusSubscriber(modid = "isolibraries")
public final class ExtraJumps {
    private static final String PREFIX = "isolibraries_jumps_";

    public static int capacity(Player p) {
        // Posts a new event on every call. remaining() and reset() each trigger one.
        return NeoForge.EVENT_BUS.post(new ExtraJumpCapacityEvent(p)).capacity();
    }

    // States in which extra jumps are unavailable; the budget is reset while any holds.
    public static boolean blocked(Player p) {
        return p.hasEffect(SharedEffects.STUN) || !p.isAlive()
                || p.isSpectator() || p.isPassenger() || p.isInWaterOrBubble()
                || p.isInLava() || p.onClimbable() || p.isFallFlying()
                || p.getAbilities().flying;
    }

    public static void reset(Player p) {
        CompoundTag d = p.getPersistentData();
        d.putInt(PREFIX + "used", 0);
        // The limit is taken when the budget resets. Capacity gained later in the air is not added
        // until the next reset.
        d.putInt(PREFIX + "limit", capacity(p));
        d.putBoolean(PREFIX + "armed", false);
        d.remove(PREFIX + "last");
    }

    public static int remaining(Player p) {
        CompoundTag d = p.getPersistentData();
        // Uses the lower of the stored limit and the current capacity. For example, limit 2,
        // capacity now 1 and used 1 leaves 0.
        return Math.max(0, Math.min(d.getInt(PREFIX + "limit"), capacity(p))
                - d.getInt(PREFIX + "used"));
    }

    public static boolean usedThisTick(Player p) {
        CompoundTag d = p.getPersistentData();
        // The contains check is needed because a missing key reads 0, which would match game time
        // 0.
        return d.contains(PREFIX + "last")
                && d.getLong(PREFIX + "last") == p.level().getGameTime();
    }

    // Runs once per server tick: resets the budget on the ground or while blocked, and
    // arms it when the player was grounded last tick and has risen since. Walking off a
    // ledge therefore does not arm it.
    public static void track(Player p) {
        CompoundTag d = p.getPersistentData();
        // Resets every tick the player is grounded or blocked, so a landing restores the full
        // budget.
        if (p.onGround() || blocked(p)) {
            reset(p);
        } else if (d.getBoolean(PREFIX + "ground")
                && p.getY() > d.getDouble(PREFIX + "y")) {
            d.putBoolean(PREFIX + "armed", true);
        }
        d.putBoolean(PREFIX + "ground", p.onGround());
        d.putDouble(PREFIX + "y", p.getY());
    }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        if (!event.getEntity().level().isClientSide) {
            track(event.getEntity());
        }
    }

    // Spends one extra jump if one is available; returns whether it was used.
    public static boolean tryJump(Player p) {
        CompoundTag d = p.getPersistentData();
        // The per-tick check stops a second jump from being spent in the same tick.
        if (blocked(p) || p.onGround() || !d.getBoolean(PREFIX + "armed")
                || remaining(p) == 0 || usedThisTick(p)) {
            return false;
        }
        d.putInt(PREFIX + "used", d.getInt(PREFIX + "used") + 1);
        d.putLong(PREFIX + "last", p.level().getGameTime());
        // The jump velocity is only applied directly to players that are not server players.
        if (!(p instanceof net.minecraft.server.level.ServerPlayer)) {
            Vec3 v = p.getDeltaMovement();
            // Replaces the vertical speed instead of adding to it, so a jump made while falling
            // still rises at 0.42.
            p.setDeltaMovement(v.x, 0.42D, v.z);
            p.hasImpulse = true;
        }
        // Fall distance counts again from the height of the extra jump.
        p.resetFallDistance();
        if (p.level() instanceof net.minecraft.server.level.ServerLevel level) {
            level.sendParticles(ParticleTypes.CLOUD, p.getX(), p.getY() + 0.05D,
                    p.getZ(), 14, 0.35D, 0.05D, 0.35D, 0.03D);
            // A null player makes the sound play for everyone nearby, the jumper included.
            level.playSound(null, p.blockPosition(), SoundEvents.BREEZE_JUMP,
                    SoundSource.PLAYERS, 0.8F, 1.15F);
        }
        return true;
    }

    private ExtraJumps() {
    }
}
