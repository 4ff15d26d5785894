/*
 * Cancels each of the listed attack and interaction events while the player has the stun effect.
 * These listeners use the default priority, so they run before the lowest-priority bleed listeners
 * in StatusEffectHandler see the same events. Here stun only blocks player actions; freezing the
 * motion of any stunned living entity is done by StatusEffectHandler.immobilize.
 */
package com.gartevel.isolibraries.combat;

import com.gartevel.isolibraries.registry.SharedEffects;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Cancels attacks and interactions of stunned players.
 */
@EventBusSubscriber(modid = "isolibraries")
public final class StunHandler {

    /**
     * This is the single stun test shared by all six listeners, so a change to what counts as
     * stunned belongs here.
     */
    private static boolean stunned(net.minecraft.world.entity.player.Player player) {
        return player.hasEffect(SharedEffects.STUN);
    }

    @SubscribeEvent
    public static void attack(net.neoforged.neoforge.event.entity.player.AttackEntityEvent e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void rightClickItem(net.neoforged.neoforge.event.entity.player
            .PlayerInteractEvent.RightClickItem e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void rightClickBlock(net.neoforged.neoforge.event.entity.player
            .PlayerInteractEvent.RightClickBlock e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void leftClickBlock(net.neoforged.neoforge.event.entity.player
            .PlayerInteractEvent.LeftClickBlock e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void entityInteract(net.neoforged.neoforge.event.entity.player
            .PlayerInteractEvent.EntityInteract e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void entityInteractAt(net.neoforged.neoforge.event.entity.player
            .PlayerInteractEvent.EntityInteractSpecific e) {
        if (stunned(e.getEntity())) {
            e.setCanceled(true);
        }
    }

    /**
     * Static-only holder that is never instantiated.
     */
    private StunHandler() {
    }
}
