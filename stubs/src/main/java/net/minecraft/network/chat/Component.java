// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    // No language is loaded here, so a translation shows its key, as the game does for a missing one.
    static MutableComponent translatable(String key) { return new MutableComponent(key); }

    String getString();

    Style getStyle();

    MutableComponent copy();
}
