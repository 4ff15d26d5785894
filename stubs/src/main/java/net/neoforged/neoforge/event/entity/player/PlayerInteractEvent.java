// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent {
    /**
     * Only the player is kept; the game's events also carry the hand, position and face.
     */
    protected PlayerInteractEvent(Player player) { super(player); }

    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(Player player) { super(player); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Action action;

        public LeftClickBlock(Player player, Action action) {
            super(player);
            this.action = action;
        }

        public Action getAction() { return action; }

        public enum Action {
            START,
            STOP
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        public RightClickBlock(Player player) { super(player); }
    }

    public static class RightClickItem extends PlayerInteractEvent implements ICancellableEvent {
        private final ItemStack itemStack;

        public RightClickItem(Player player, ItemStack itemStack) {
            super(player);
            this.itemStack = itemStack;
        }

        public ItemStack getItemStack() { return itemStack; }
    }

    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * The target entity is not kept, unlike the game's event.
         */
        public EntityInteract(Player player) { super(player); }
    }

    public static class EntityInteractSpecific extends PlayerInteractEvent implements ICancellableEvent {
        public EntityInteractSpecific(Player player) { super(player); }
    }
}
