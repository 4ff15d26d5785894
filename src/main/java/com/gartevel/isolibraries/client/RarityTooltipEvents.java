/*
 * Restyles item tooltips on the client by rarity. When RarityTooltipStyle has a style for the
 * stack's rarity, the border colours come from that style, and the first line, the item name, is
 * recoloured with it and set not bold. Rarities without a style leave the tooltip untouched.
 */
package com.gartevel.isolibraries.client;

import com.gartevel.isolibraries.IsoLibraries;
import com.gartevel.isolibraries.rarity.RarityTooltipStyle;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = IsoLibraries.MOD_ID, value = Dist.CLIENT)
public final class RarityTooltipEvents {
    private RarityTooltipEvents() {
    }

    @SubscribeEvent
    public static void onTooltipColor(RenderTooltipEvent.Color event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        // get returns null for rarities that have no style, and the colours are fetched again on
        // every colour event rather than kept here.
        RarityTooltipStyle style = RarityTooltipStyle.get(stack.getRarity());
        if (style == null) {
            return;
        }

        event.setBorderStart(style.currentBorderStart());
        event.setBorderEnd(style.currentBorderEnd());
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        RarityTooltipStyle style = RarityTooltipStyle.get(stack.getRarity());
        if (style == null) {
            return;
        }

        List<Component> lines = event.getToolTip();
        // With no lines there is no title to recolour.
        if (lines.isEmpty()) {
            return;
        }

        Component title = lines.get(0);
        // The title is replaced by a copy that keeps its other style settings but has bold turned
        // off and the style's current name colour.
        lines.set(0, title.copy().withStyle(current -> current
                .withBold(false)
                .withColor(TextColor.fromRgb(style.currentNameColor()))));
    }
}
