// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

// Its fields are read by the game's damage code, not here.
public final class DamageType {
}
