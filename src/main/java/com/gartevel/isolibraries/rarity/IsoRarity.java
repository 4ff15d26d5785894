/*
 * Provides the mod's own seven-step rarity ladder, separate from vanilla Rarity. Each step pairs a
 * tier number, a translation key and an RGB color. The helpers turn that color into a TextColor
 * and a colored display name. LEGENDARY, MYTHIC and RELIC use the same colors as the matching
 * IsoRarityParameters entries.
 */
package com.gartevel.isolibraries.rarity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public enum IsoRarity {
    COMMON(0, "rarity.isolibraries.common", 0xFFFFFF),
    UNCOMMON(1, "rarity.isolibraries.uncommon", 0xFFFF55),
    RARE(2, "rarity.isolibraries.rare", 0x55FFFF),
    EPIC(3, "rarity.isolibraries.epic", 0xFF55FF),
    LEGENDARY(4, "rarity.isolibraries.legendary", 0xFFAA00),
    MYTHIC(5, "rarity.isolibraries.mythic", 0xAA00FF),
    RELIC(6, "rarity.isolibraries.relic", 0xFF5555);

    /**
     * Tiers run 0 to 6 in declaration order. Colors are 24-bit RGB values with no alpha byte.
     */
    private final int tier;
    private final String translationKey;
    private final int color;

    IsoRarity(int tier, String translationKey, int color) {
        this.tier = tier;
        this.translationKey = translationKey;
        this.color = color;
    }

    public int getTier() {
        return this.tier;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public int getColor() {
        return this.color;
    }

    public TextColor getTextColor() {
        return TextColor.fromRgb(this.color);
    }

    public Component getDisplayName() {
        // The key is resolved to text only when the component is rendered. The style lambda sets
        // the color and keeps the rest of the incoming style.
        return Component.translatable(this.translationKey).withStyle(style -> style.withColor(getTextColor()));
    }
}
