// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;

// An enum in the game; a class here, so that EnumProxy can add values.
public final class Rarity {
    public static final Rarity COMMON = new Rarity(0, "common", UnaryOperator.identity());
    public static final Rarity UNCOMMON = new Rarity(1, "uncommon", UnaryOperator.identity());
    public static final Rarity RARE = new Rarity(2, "rare", UnaryOperator.identity());
    public static final Rarity EPIC = new Rarity(3, "epic", UnaryOperator.identity());

    private final UnaryOperator<Style> styleModifier;

    private Rarity(int id, String name, UnaryOperator<Style> styleModifier) {
        this.styleModifier = styleModifier;
    }

    public UnaryOperator<Style> getStyleModifier() { return styleModifier; }
}
