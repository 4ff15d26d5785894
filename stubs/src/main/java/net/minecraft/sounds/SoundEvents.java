// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BREEZE_JUMP =
            new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.breeze.jump"));

    private SoundEvents() {}
}
