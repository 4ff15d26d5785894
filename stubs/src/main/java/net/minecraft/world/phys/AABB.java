// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class AABB {
    public final double minX, minY, minZ;
    public final double maxX, maxY, maxZ;

    /**
     * Unlike the game, mins and maxes are not sorted.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
    }
}
