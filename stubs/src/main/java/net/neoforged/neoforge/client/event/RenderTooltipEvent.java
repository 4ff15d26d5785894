// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;

    protected RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemStack getItemStack() { return itemStack; }

    /**
     * Only the border colours here; NeoForge's event also carries background colours, position,
     * font and lines.
     */
    public static class Color extends RenderTooltipEvent {
        private int borderStart;
        private int borderEnd;

        public Color(ItemStack itemStack, int borderStart, int borderEnd) {
            super(itemStack);
            this.borderStart = borderStart;
            this.borderEnd = borderEnd;
        }

        public int getBorderStart() { return borderStart; }
        public void setBorderStart(int borderStart) { this.borderStart = borderStart; }
        public int getBorderEnd() { return borderEnd; }
        public void setBorderEnd(int borderEnd) { this.borderEnd = borderEnd; }
    }
}
