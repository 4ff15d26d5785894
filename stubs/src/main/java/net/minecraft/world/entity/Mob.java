// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(Level level) { super(level); }
    public PathNavigation getNavigation() { return navigation; }

    // No pathfinder here: a path is only started and stopped.
    public static final class PathNavigation {
        private boolean done = true;

        public void moveTo(double x, double y, double z, double speed) { done = false; }
        public void stop() { done = true; }
        public boolean isDone() { return done; }
    }
}
