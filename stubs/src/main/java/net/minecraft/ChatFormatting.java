// Stand-in for Minecraft.
package net.minecraft;

/**
 * Only two of the game's formatting codes, both colours, so getColor never gives null here as it
 * does in the game for codes such as bold.
 */
public enum ChatFormatting {
    GRAY(0xAAAAAA),
    GOLD(0xFFAA00);

    private final int color;

    ChatFormatting(int color) { this.color = color; }
    public Integer getColor() { return color; }
}
