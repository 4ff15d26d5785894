/*
 * Tracks named cooldowns as absolute game-time deadlines in the player's persistent data. Calling
 * start at tick 100 with 40 ticks stores 140, and at tick 130 getRemainingTicks returns 10. An
 * absent key reads as 0, so it counts as ready.
 */
package com.gartevel.isolibraries.cooldown;

import net.minecraft.server.level.ServerPlayer;

public final class CooldownManager {

    private CooldownManager() {
    }

    public static boolean isReady(ServerPlayer player, String cooldownKey) {
        return getRemainingTicks(player, cooldownKey) <= 0;
    }

    public static long getRemainingTicks(ServerPlayer player, String cooldownKey) {
        long currentTime = player.level().getGameTime();
        long cooldownUntil = player.getPersistentData().getLong(cooldownKey);
        return Math.max(0, cooldownUntil - currentTime);
    }

    public static void start(ServerPlayer player, String cooldownKey, long durationTicks) {
        long cooldownUntil = player.level().getGameTime() + durationTicks;
        player.getPersistentData().putLong(cooldownKey, cooldownUntil);
    }

    public static void clear(ServerPlayer player, String cooldownKey) {
        player.getPersistentData().remove(cooldownKey);
    }
}
