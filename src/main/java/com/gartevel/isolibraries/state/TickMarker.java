/*
 * Stamps an entity's persistent data with the current game tick under a key, so later checks can
 * test whether that stamp falls inside an age window.
 */
package com.gartevel.isolibraries.state;

import net.minecraft.world.entity.Entity;

public final class TickMarker {
    private TickMarker() {}

    public static void mark(Entity entity, String key) {
        entity.getPersistentData().putLong(key, entity.level().getGameTime());
    }

    public static boolean isRecent(Entity entity, String key, long maxAgeTicks) {
        long markedTick = entity.getPersistentData().getLong(key);
        // A missing key reads as 0, so zero counts as never marked.
        if (markedTick <= 0L) {
            return false;
        }
        long elapsed = entity.level().getGameTime() - markedTick;
        return elapsed >= 0L && elapsed <= maxAgeTicks;
    }

    public static void clear(Entity entity, String key) {
        entity.getPersistentData().remove(key);
    }
}
