// Stand-in for Minecraft.
package net.minecraft.client.particle;

// The textures of a particle type; drawing them is the renderer's work, which does not happen here.
public interface SpriteSet {
}
