// Stand-in for Minecraft.
package net.minecraft.world.item;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final @Nullable Item item;

    public ItemStack(@Nullable Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public @Nullable Item getItem() { return item; }
    /**
     * The item's rarity alone, while the game's also raises the rarity of an enchanted stack.
     */
    public Rarity getRarity() { return isEmpty() ? Rarity.COMMON : item.rarity; }
}
