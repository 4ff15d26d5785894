package com.gartevel.isolibraries.movement;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

/**
 * Posted whenever a player's shared extra-jump capacity is queried; listeners add
 * their extra jumps.
 */
public final class ExtraJumpCapacityEvent extends Event {
    private final Player player;
    /**
     * Starts at 0 for each query.
     */
    private int capacity;

    public ExtraJumpCapacityEvent(Player player) {
        this.player = player;
    }

    public Player player() {
        return player;
    }

    public void add(int count) {
        // Negative counts are ignored, so listeners can only add to the capacity.
        capacity += Math.max(0, count);
    }

    public int capacity() {
        return capacity;
    }
}
