/*
 * Reports whether an entity is in water or lava, either of which counts as blocking.
 */
package com.gartevel.isolibraries.movement;

import net.minecraft.world.entity.Entity;

public final class MovementConditions {

    private MovementConditions() {
    }

    public static boolean blockedByFluid(Entity entity) {
        return entity.isInWater() || entity.isInLava();
    }
}
