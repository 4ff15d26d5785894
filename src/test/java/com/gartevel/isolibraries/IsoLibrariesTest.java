package com.gartevel.isolibraries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartevel.isolibraries.network.BleedingSwingPayload;
import com.gartevel.isolibraries.network.ExtraJumpPayload;
import com.gartevel.isolibraries.registry.SharedEffects;
import com.gartevel.isolibraries.registry.StatusParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class IsoLibrariesTest {
    @Test
    void loadingRegistersEveryEntryPayloadParticleProviderAndSubscriber() throws Exception {
        ModLoader.load();
        List<String> ids = new ArrayList<>();
        RegistryAccess.INSTANCE.registries().forEach(registry -> registry.keySet()
                .forEach(id -> ids.add(registry.key().location().path() + " " + id)));
        assertTrue(ids.containsAll(List.of("block isosaccessories:trinket_table", "item isosaccessories:trinket_table",
                "creative_mode_tab isolibraries:materials_blocks", "mob_effect isosweaponary:bleeding",
                "mob_effect isosweaponary:crystallized", "mob_effect isosweaponary:stun",
                "particle_type isolibraries:blood", "particle_type isolibraries:star",
                "particle_type isolibraries:glint")), ids::toString);
        assertEquals(Set.of(BleedingSwingPayload.TYPE, ExtraJumpPayload.TYPE), PayloadRegistrar.SERVERBOUND.keySet());

        Minecraft.getInstance().level = new ClientLevel();
        for (var type : List.of(StatusParticles.BLOOD, StatusParticles.STAR, StatusParticles.GLINT)) {
            assertNotNull(Minecraft.getInstance().particleEngine.createParticle(type.get(), 0, 9, 0, 0, 0, 0));
        }
        // The mod-bus subscribers gave the payloads and providers above; this one is on the game's bus.
        LocalPlayer player = new LocalPlayer(new ClientLevel());
        player.addEffect(new MobEffectInstance(SharedEffects.STUN, 100, 0));
        assertEquals(0.92F, NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.0F)).getNewFovModifier());
    }
}
