// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

/**
 * Plain attributes here, where the game's constants are registry holders.
 */
public final class Attributes {
    public static final Attribute MOVEMENT_SPEED = new Attribute("attribute.name.generic.movement_speed");
    public static final Attribute JUMP_STRENGTH = new Attribute("attribute.name.generic.jump_strength");

    private Attributes() {}
}
