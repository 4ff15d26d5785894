// Stand-in for Minecraft.
package net.minecraft.network.chat;

/**
 * Keeps only colour and bold, of the game's many style fields.
 */
public record Style(TextColor getColor, Boolean bold) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(TextColor color) { return new Style(color, bold); }
    public Style withBold(Boolean bold) { return new Style(getColor, bold); }
    public boolean isBold() { return bold == Boolean.TRUE; }
}
