// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(Level level) { super(level); }

    public PathNavigation getNavigation() { return navigation; }

    // There is no pathfinder here: a path is only started and stopped.
    public static final class PathNavigation {
        private boolean done = true;

        public boolean moveTo(double x, double y, double z, double speed) {
            done = false;
            return true;
        }

        public void stop() { done = true; }

        public boolean isDone() { return done; }
    }
}
