/*
 * Chooses tooltip colors for the three added rarities and computes the current name and border
 * colors from them. get returns null for any other rarity, so callers must handle null. When pulse
 * is set, every current* call reads the clock again. Successive frames therefore swing smoothly
 * between the base and bright colors.
 */
package com.gartevel.isolibraries.rarity;

import net.minecraft.Util;
import net.minecraft.world.item.Rarity;

public record RarityTooltipStyle(
        int nameBase,
        int nameBright,
        int borderBase,
        int borderDark,
        boolean pulse
) {

    /**
     * The == checks are sound because every Rarity value is a single enum constant.
     */
    public static RarityTooltipStyle get(Rarity rarity) {
        if (rarity == IsoRarities.LEGENDARY) {
            return new RarityTooltipStyle(
                    0xFFAA00,
                    0xFFAA00,
                    0xFFAA00,
                    0x9A5200,
                    false
            );
        }

        if (rarity == IsoRarities.MYTHIC) {
            return new RarityTooltipStyle(
                    0xAA00FF,
                    0xD866FF,
                    0xAA00FF,
                    0x560099,
                    true
            );
        }

        if (rarity == IsoRarities.RELIC) {
            return new RarityTooltipStyle(
                    0xFF5555,
                    0xFF9A9A,
                    0xFF5555,
                    0x7A1616,
                    true
            );
        }

        return null;
    }

    public int currentNameColor() {
        if (!pulse) {
            return nameBase;
        }

        // LEGENDARY never reaches this line, since its pulse is false.
        return mix(nameBase, nameBright, pulseAmount());
    }

    public int currentBorderStart() {
        int color = pulse
                ? mix(borderBase, nameBright, pulseAmount())
                : borderBase;

        // The start alpha is 0x88 and the end alpha is lower at 0x55, so the border gradient fades
        // toward its end.
        return withAlpha(color, 0x88);
    }

    public int currentBorderEnd() {
        int color = pulse
                ? mix(borderDark, borderBase, pulseAmount() * 0.45D)
                : borderDark;

        return withAlpha(color, 0x55);
    }

    private static double pulseAmount() {
        // Returns a value from 0 to 1 following a sine wave. One full cycle lasts 2π × 650 ≈ 4084
        // ms.
        return (Math.sin(Util.getMillis() / 650.0D) + 1.0D) * 0.5D;
    }

    private static int mix(int from, int to, double amount) {
        int r1 = (from >> 16) & 0xFF;
        int g1 = (from >> 8) & 0xFF;
        int b1 = from & 0xFF;

        int r2 = (to >> 16) & 0xFF;
        int g2 = (to >> 8) & 0xFF;
        int b2 = to & 0xFF;

        // The int cast truncates. With amount in 0..1, each channel stays within 0..255. For
        // example, mix(0xAA00FF, 0xD866FF, 0.5) gives red 193, green 51 and blue 255, which is
        // 0xC133FF.
        int r = (int) (r1 + (r2 - r1) * amount);
        int g = (int) (g1 + (g2 - g1) * amount);
        int b = (int) (b1 + (b2 - b1) * amount);

        // Any alpha bits in the inputs are dropped from the result.
        return (r << 16) | (g << 8) | b;
    }

    private static int withAlpha(int color, int alpha) {
        // Keeps only the low 24 color bits, then puts alpha in the top byte.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
