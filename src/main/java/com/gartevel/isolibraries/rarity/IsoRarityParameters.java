/*
 * Builds the enum-extension proxies that add legendary, mythic and relic entries to vanilla
 * Rarity. Each entry has a namespaced name and a style operator that colors item names.
 * IsoRarities reads the resulting values back through getValue.
 */
package com.gartevel.isolibraries.rarity;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;

public final class IsoRarityParameters {
    public static final EnumProxy<Rarity> LEGENDARY = new EnumProxy<>(
            Rarity.class,
            -1,
            "isolibraries:legendary",
            (UnaryOperator<Style>) style -> style.withColor(TextColor.fromRgb(0xFFAA00)));

    public static final EnumProxy<Rarity> MYTHIC = new EnumProxy<>(
            Rarity.class,
            -1,
            "isolibraries:mythic",
            (UnaryOperator<Style>) style -> style.withColor(TextColor.fromRgb(0xAA00FF)));

    public static final EnumProxy<Rarity> RELIC = new EnumProxy<>(
            Rarity.class,
            -1,
            "isolibraries:relic",
            (UnaryOperator<Style>) style -> style.withColor(TextColor.fromRgb(0xFF5555)));

    private IsoRarityParameters() {
    }
}
