/*
 * Applies shared status effects through event listeners: bleeding cuts healing and hurts players
 * who act, crystallized raises incoming damage, and stun freezes living entities in place. The
 * heal and damage listeners run at lowest priority, so they scale whatever amount earlier
 * listeners left. Every attack or interaction listener funnels into action, which deals bleed
 * damage at most once per tick for each action kind; afterwards each listener cancels its event if
 * the player died. Both entity tick listeners funnel into immobilize, so a stunned entity's motion
 * is cleared on either side of its tick.
 */
package com.gartevel.isolibraries.combat;

import com.gartevel.isolibraries.registry.SharedEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

/**
 * Shared bleeding action damage and heal reduction, crystal vulnerability, and stun
 * immobilization.
 */
@EventBusSubscriber(modid = "isolibraries")
public final class StatusEffectHandler {

    /**
     * Key of the damage type dealt by bleeding; action looks it up in the damage-type registry
     * each time it hurts a player.
     */
    public static final ResourceKey<DamageType> BLEED_DAMAGE =
            ResourceKey.create(Registries.DAMAGE_TYPE,
                    ResourceLocation.fromNamespaceAndPath("isolibraries", "bleeding"));

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void heal(LivingHealEvent event) {
        MobEffectInstance bleeding = event.getEntity().getEffect(SharedEffects.BLEEDING);
        if (bleeding != null) {
            // Healing drops by 10% per level and is clamped at zero: amplifier 0 gives 0.9x,
            // amplifier 2 gives 0.7x, and amplifier 9 or higher gives no healing at all.
            event.setAmount(event.getAmount() * Math.max(0.0F, 1.0F - 0.1F * (bleeding.getAmplifier() + 1)));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent.Pre event) {
        MobEffectInstance crystal = event.getEntity().getEffect(SharedEffects.CRYSTALLIZED);
        if (crystal != null) {
            // Damage rises by 4% per level with no cap: amplifier 0 gives 1.04x and amplifier 4
            // gives 1.2x.
            event.setNewDamage(event.getNewDamage() * (1.0F + 0.04F * (crystal.getAmplifier() + 1)));
        }
    }

    // Bleeding hurts the player on each attack or use action on the server.
    public static void action(Player player, boolean attack) {
        // Bleed damage is dealt only on the server, and never to a player who is already dead.
        if (player.level().isClientSide || !player.isAlive()
                || player.hasEffect(SharedEffects.STUN)) { // Stun canceled the action already.
            return;
        }
        MobEffectInstance bleeding = player.getEffect(SharedEffects.BLEEDING);
        if (bleeding == null) {
            return;
        }

        // At most once per tick for each kind of action (attack or use).
        String key = "isolibraries_bleed_" + (attack ? "attack" : "use");
        // The stored value is the game time of the last bleed hit for this action kind; a second
        // event of the same kind within the same tick finds an equal time and deals nothing.
        CompoundTag data = player.getPersistentData();
        long now = player.level().getGameTime();
        if (data.contains(key) && data.getLong(key) == now) {
            return;
        }
        data.putLong(key, now);

        // Damage is 2 per level, so amplifier 0 deals 2 and amplifier 2 deals 6. getHolderOrThrow
        // throws if the bleeding damage type is not registered.
        player.hurt(new DamageSource(player.registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(BLEED_DAMAGE)), 2.0F * (bleeding.getAmplifier() + 1));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void attack(net.neoforged.neoforge.event.entity.player.AttackEntityEvent e) {
        action(e.getEntity(), true);
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true); // The bleed damage itself killed the player.
        }
    }

    // Block-breaking swings fire LeftClickBlock rather than AttackEntityEvent; only the
    // start of a swing counts.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void block(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.LeftClickBlock e) {
        if (e.getAction() == net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
                .LeftClickBlock.Action.START) {
            action(e.getEntity(), true);
        }
        // The death check runs for every action phase, not only START, so any phase that arrives
        // after a fatal bleed is canceled.
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useBlock(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
                                        .RightClickBlock e) {
        action(e.getEntity(), false);
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true);
        }
    }

    // Only using an actual item counts as an action.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useItem(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
                                       .RightClickItem e) {
        if (!e.getItemStack().isEmpty()) {
            action(e.getEntity(), false);
        }
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useEntity(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
                                         .EntityInteract e) {
        action(e.getEntity(), false);
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void useEntityAt(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
                                           .EntityInteractSpecific e) {
        action(e.getEntity(), false);
        if (!e.getEntity().isAlive()) {
            e.setCanceled(true);
        }
    }

    // Stops horizontal motion, movement input and pathing of stunned entities, both
    // before and after their tick. Vertical motion may only point down, so a stunned
    // entity still falls.
    public static void immobilize(Entity entity) {
        // Runs for every ticking entity; anything that is not living, or has no stun effect,
        // passes through unchanged.
        if (!(entity instanceof LivingEntity living)
                || !living.hasEffect(SharedEffects.STUN)) {
            return;
        }
        Vec3 v = living.getDeltaMovement();
        // Only downward vertical speed survives: a y of 0.42 becomes 0, while -0.3 is kept.
        living.setDeltaMovement(0.0, Math.min(0.0, v.y), 0.0);
        living.setSprinting(false);
        living.setJumping(false);
        living.xxa = 0.0F;
        living.zza = 0.0F;
        if (entity instanceof net.minecraft.world.entity.Mob mob) {
            mob.getNavigation().stop(); // Pathfinders do not read deltaMovement.
        }
    }

    @SubscribeEvent
    public static void beforeTick(net.neoforged.neoforge.event.tick.EntityTickEvent.Pre e) {
        immobilize(e.getEntity());
    }

    @SubscribeEvent
    public static void afterTick(net.neoforged.neoforge.event.tick.EntityTickEvent.Post e) {
        immobilize(e.getEntity());
    }

    /**
     * No instances are made; every member is a static listener or helper.
     */
    private StatusEffectHandler() {
    }
}
