package com.gartevel.isolibraries.combat;

import com.gartevel.isolibraries.registry.SharedEffects;
import com.gartevel.isolibraries.registry.StatusParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Visual feedback for the shared negative statuses: blood droplets while bleeding,
 * three stars circling above stunned entities, and crystal glints while crystallized.
 */
@EventBusSubscriber(modid = "isolibraries")
public final class StatusVfx {

    @SubscribeEvent
    public static void tick(EntityTickEvent.Post event) {
        // Runs on the server only. sendParticles sends the particles to nearby clients.
        if (!(event.getEntity() instanceof LivingEntity target)
                || !(target.level() instanceof ServerLevel level) || !target.isAlive()) {
            return;
        }
        // Every 4 ticks, which is 5 bursts per second at 20 ticks per second.
        if (target.hasEffect(SharedEffects.BLEEDING) && target.tickCount % 4 == 0) {
            level.sendParticles(StatusParticles.BLOOD.get(),
                    target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                    2, target.getBbWidth() * 0.3, target.getBbHeight() * 0.25, target.getBbWidth() * 0.3,
                    0);
        }
        if (target.hasEffect(SharedEffects.STUN) && target.tickCount % 2 == 0) {
            // Three stars evenly spaced on a ring above the head, rotating over time.
            double radius = target.getBbWidth() * 0.65 + 0.15;
            for (int i = 0; i < 3; i++) {
                // Turns 0.13 rad per tick, about 48 ticks per full turn. The stars are spaced 120
                // degrees apart.
                double angle = target.tickCount * 0.13 + i * Math.PI * 2 / 3;
                level.sendParticles(StatusParticles.STAR.get(),
                        target.getX() + Math.cos(angle) * radius,
                        target.getY() + target.getBbHeight() + 0.25,
                        target.getZ() + Math.sin(angle) * radius,
                        1, 0, 0, 0, 0);
            }
        }
        MobEffectInstance crystallized = target.getEffect(SharedEffects.CRYSTALLIZED);
        if (crystallized != null && target.tickCount % 4 == 0) {
            // Two glints, plus one more per five amplifier levels, up to six.
            int count = 2 + Math.min(4, crystallized.getAmplifier() / 5);
            level.sendParticles(StatusParticles.GLINT.get(),
                    target.getX(), target.getY() + target.getBbHeight() * 0.55, target.getZ(),
                    count, target.getBbWidth() * 0.65, target.getBbHeight() * 0.4,
                    target.getBbWidth() * 0.65, 0.012);
        }
    }

    // Burst of crystal glints around the target.
    public static void crystalBurst(LivingEntity target) {
        if (target.level() instanceof ServerLevel level) {
            level.sendParticles(StatusParticles.GLINT.get(),
                    target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                    12, target.getBbWidth() * 0.5, target.getBbHeight() * 0.3,
                    target.getBbWidth() * 0.5, 0.075);
        }
    }

    // Shared fragility payoff, regardless of which mod caused the damage.
    @SubscribeEvent
    public static void hurt(LivingDamageEvent.Post event) {
        // A hit reduced to zero damage shows no burst.
        if (event.getNewDamage() > 0 && event.getEntity().hasEffect(SharedEffects.CRYSTALLIZED)) {
            crystalBurst(event.getEntity());
        }
    }

    private StatusVfx() {
    }
}
