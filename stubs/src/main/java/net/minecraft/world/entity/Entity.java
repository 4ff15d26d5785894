// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean sprinting;
    public boolean hasImpulse;
    public int tickCount;
    public float fallDistance;
    // Read off the world in the game; set here.
    public boolean inWater, inBubbleColumn, inLava, passenger;

    protected Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    /**
     * Fixed here; in the game, width and height come from the entity type's dimensions.
     */
    public float getBbWidth() { return 0.6F; }
    public float getBbHeight() { return 1.8F; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    /**
     * Always true here; the game's Entity stays alive until removed.
     */
    public boolean isAlive() { return true; }
    public boolean isPassenger() { return passenger; }
    public boolean isInWater() { return inWater; }
    public boolean isInLava() { return inLava; }
    public boolean isInWaterOrBubble() { return inWater || inBubbleColumn; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public void resetFallDistance() { fallDistance = 0.0F; }
    public boolean isSpectator() { return false; }

    public void tick() {
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(this));
        tickCount++;
        move();
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(this));
    }

    // Moves, lands on a block below, or falls.
    protected void move() {
        Vec3 v = deltaMovement;
        BlockPos below = BlockPos.containing(x + v.x, y + v.y - 1.0E-4D, z + v.z);
        // Landing only checks for a block state below the next position; the game instead collides
        // the bounding box with block shapes.
        onGround = v.y <= 0.0D && level.getBlockState(below) != null;
        x += v.x;
        y = onGround ? below.y() + 1 : y + v.y;
        z += v.z;
        deltaMovement = new Vec3(v.x, onGround ? 0.0D : (v.y - 0.08D) * 0.98D, v.z);
    }
}
