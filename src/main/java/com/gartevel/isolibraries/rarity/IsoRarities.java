/*
 * Holds the three added vanilla Rarity values so other code, such as RarityTooltipStyle, can
 * compare against them by identity. Each is read from its proxy when this class first loads.
 */
package com.gartevel.isolibraries.rarity;

import net.minecraft.world.item.Rarity;

public final class IsoRarities {
    public static final Rarity LEGENDARY = IsoRarityParameters.LEGENDARY.getValue();
    public static final Rarity MYTHIC = IsoRarityParameters.MYTHIC.getValue();
    public static final Rarity RELIC = IsoRarityParameters.RELIC.getValue();

    private IsoRarities() {
    }
}
