// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

// Protected fields in the game; public here.
public abstract class TextureSheetParticle {
    public final ClientLevel level;
    public double x, y, z;
    public double xd, yd, zd;
    public float gravity;
    public float quadSize;
    public int lifetime;
    public int age;
    public float alpha = 1.0F;
    public float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
    public boolean hasPhysics = true;
    public boolean onGround;
    private boolean removed;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public abstract ParticleRenderType getRenderType();

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    /**
     * Picks nothing; the game sets a random sprite from the set.
     */
    protected void pickSprite(SpriteSet sprites) {}

    // There is no light engine here: every position is dark.
    public int getLightColor(float partial) { return 0; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04D * gravity;
        BlockPos below = BlockPos.containing(x + xd, y + yd, z + zd);
        onGround = hasPhysics && yd <= 0.0D && level.getBlockState(below) != null;
        x += xd;
        y = onGround ? below.y() + 1 : y + yd;
        z += zd;
        // The game also slows xd and zd by 0.7 on the ground; this stub does not.
        xd *= 0.98D;
        yd *= onGround ? 0.0D : 0.98D;
        zd *= 0.98D;
    }
}
