/*
 * Registers three harmful mob effects: bleeding, crystallized and stun, each with its potion
 * color. The first two override nothing. They are anonymous subclasses only because MobEffect's
 * constructor is not public. Stun adds two attribute modifiers that hold the target in place while
 * the effect lasts.
 */
package com.gartevel.isolibraries.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SharedEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "isosweaponary");

    public static final DeferredHolder<MobEffect, MobEffect> BLEEDING =
            EFFECTS.register("bleeding", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xA51C30) {});

    public static final DeferredHolder<MobEffect, MobEffect> CRYSTALLIZED =
            EFFECTS.register("crystallized", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x73E9FF) {});

    public static final DeferredHolder<MobEffect, MobEffect> STUN =
            EFFECTS.register("stun", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xFAD64D) {}
                    .addAttributeModifier(Attributes.MOVEMENT_SPEED,
                            ResourceLocation.fromNamespaceAndPath("isolibraries", "stun_speed"),
                            -1.0D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.JUMP_STRENGTH,
                            ResourceLocation.fromNamespaceAndPath("isolibraries", "stun_jump"),
                            -1.0D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    private SharedEffects() {
    }
}
