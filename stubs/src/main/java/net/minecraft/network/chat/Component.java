// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    // No language here: a translation shows its key.
    static MutableComponent translatable(String key) { return new MutableComponent(key); }

    String getString();

    Style getStyle();

    MutableComponent copy();
}
