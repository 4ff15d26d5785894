/*
 * Client side of the bleeding and stun effects. An empty-air swing while bleeding and not stunned
 * is reported to the server. Stun clears all movement and jump input and zooms the view in
 * slightly. It also registers providers for the blood, star and glint particles, all built by one
 * private particle class that picks colour, size, lifetime and behaviour from a kind number.
 */
package com.gartevel.isolibraries.client;

import com.gartevel.isolibraries.IsoLibraries;
import com.gartevel.isolibraries.network.BleedingSwingPayload;
import com.gartevel.isolibraries.registry.SharedEffects;
import com.gartevel.isolibraries.registry.StatusParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.LightTexture;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = IsoLibraries.MOD_ID, value = Dist.CLIENT)
public final class StatusVisuals {
    private StatusVisuals() {}

    @SubscribeEvent
    public static void emptySwing(PlayerInteractEvent.LeftClickEmpty e) {
        // LeftClickEmpty fires only on the client, so the server learns of a miss through
        // BleedingSwingPayload; while stunned, no report is sent.
        if (e.getEntity().hasEffect(SharedEffects.BLEEDING) && !e.getEntity().hasEffect(SharedEffects.STUN)) {
            PacketDistributor.sendToServer(new BleedingSwingPayload());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void movement(MovementInputUpdateEvent e) {
        if (!e.getEntity().hasEffect(SharedEffects.STUN)) {
            return;
        }
        Input input = e.getInput();
        // Both impulses and every key flag are cleared, so a stunned player cannot walk, strafe,
        // jump or back up even while the keys are held.
        input.forwardImpulse = 0;
        input.leftImpulse = 0;
        input.up = input.down = input.left = input.right = input.jumping = false;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void fov(ComputeFovModifierEvent e) {
        if (e.getPlayer().hasEffect(SharedEffects.STUN)) {
            // A modifier below 1 zooms the view in; lowest priority lets this value replace
            // whatever earlier listeners set.
            e.setNewFovModifier(0.92f);
        }
    }

    @SubscribeEvent
    public static void providers(RegisterParticleProvidersEvent e) {
        // Each particle type gets its own sprite set, and the last constructor argument picks the
        // behaviour branch in StatusParticle.
        e.registerSpriteSet(StatusParticles.BLOOD.get(), sprites -> (type, level, x, y, z, dx, dy, dz)
                -> new StatusParticle(level, x, y, z, dx, dy, dz, sprites, 0));
        e.registerSpriteSet(StatusParticles.STAR.get(), sprites -> (type, level, x, y, z, dx, dy, dz)
                -> new StatusParticle(level, x, y, z, dx, dy, dz, sprites, 1));
        e.registerSpriteSet(StatusParticles.GLINT.get(), sprites -> (type, level, x, y, z, dx, dy, dz)
                -> new StatusParticle(level, x, y, z, dx, dy, dz, sprites, 2));
    }

    private static final class StatusParticle extends TextureSheetParticle {
        // 0 = blood, 1 = star, 2 = glint
        private final int kind;

        StatusParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
                       SpriteSet sprites, int kind) {
            super(level, x, y, z);
            this.kind = kind;
            xd = dx;
            yd = dy;
            zd = dz;
            // The sprite is chosen at random from the set once and stays the same for the
            // particle's whole life.
            pickSprite(sprites);

            // Blood keeps physics and falls under gravity for up to 24 ticks. Star and glint
            // ignore collision: a star lasts only 3 ticks and a glint 18.
            if (kind == 0) {
                setColor(.80f, .035f, .090f);
                gravity = .60f;
                quadSize = .045f;
                lifetime = 24;
            } else if (kind == 1) {
                setColor(1f, .85f, .25f);
                quadSize = .120f;
                lifetime = 3;
                hasPhysics = false;
            } else {
                setColor(.50f, .95f, 1f);
                quadSize = .140f;
                lifetime = 18;
                hasPhysics = false;
            }
        }

        @Override
        public ParticleRenderType getRenderType() {
            // The translucent sheet is what lets the glint's changing alpha show.
            return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
        }

        @Override
        public int getLightColor(float partial) {
            // Star and glint render at full brightness
            return kind == 0 ? super.getLightColor(partial) : LightTexture.FULL_BRIGHT;
        }

        @Override
        public void tick() {
            super.tick();
            // Blood vanishes as soon as it lands instead of resting on the ground until its
            // lifetime runs out.
            if (kind == 0 && onGround) {
                remove();
            }
            if (kind == 2) {
                // The glint fades linearly. For example, at age 9 of 18, alpha = 1 - 9/18 = 0.5.
                alpha = 1f - age / (float) lifetime;
            }
        }
    }
}
