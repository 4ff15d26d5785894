// Stand-in for Minecraft.
package net.minecraft.client.particle;

// Textures, for the renderer; nothing draws here.
public interface SpriteSet {
}
