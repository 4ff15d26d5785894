/*
 * Builds styled tooltip lines from copies of the given text, leaving the caller's component
 * unstyled.
 */
package com.gartevel.isolibraries.tooltip;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class TooltipText {
    private TooltipText() {}

    public static MutableComponent bullet(Component text) {
        // The appended text inherits the gray unless it sets its own colour.
        return Component.literal("• ").withStyle(ChatFormatting.GRAY).append(text.copy());
    }

    public static MutableComponent effectHeader(Component text) {
        return text.copy().withStyle(ChatFormatting.GOLD);
    }
}
