package com.gartevel.isolibraries.movement;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public final class MovementCollision {

    private MovementCollision() {
    }

    public static boolean isTouchingWall(Entity entity) {
        // The 0.08 margin reaches 0.08 past each side wall. Trimming the probe by the same amount
        // at the top and bottom keeps floors and ceilings out.
        AABB box = entity.getBoundingBox();
        // Leave the top and bottom faces out of the probe, so floors and ceilings don't count.
        AABB probe = new AABB(
                box.minX - 0.08D, box.minY + 0.08D, box.minZ - 0.08D,
                box.maxX + 0.08D, box.maxY - 0.08D, box.maxZ + 0.08D
        );
        // noBlockCollision is true when the probe is free, so the result is negated.
        return !entity.level().noBlockCollision(entity, probe);
    }
}
