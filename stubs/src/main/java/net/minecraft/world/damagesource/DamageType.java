// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

// Scaling, exhaustion and death message are read by the game's damage code and screens, not here.
public final class DamageType {
}
