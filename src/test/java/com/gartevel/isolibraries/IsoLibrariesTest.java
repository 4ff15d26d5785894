package com.gartevel.isolibraries;

import static com.gartevel.isolibraries.registry.SharedEffects.*;
import static com.gartevel.isolibraries.registry.StatusParticles.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gartevel.isolibraries.block.TinkerTableBlock;
import com.gartevel.isolibraries.cooldown.CooldownManager;
import com.gartevel.isolibraries.movement.*;
import com.gartevel.isolibraries.network.*;
import com.gartevel.isolibraries.rarity.*;
import com.gartevel.isolibraries.registry.*;
import com.gartevel.isolibraries.state.TickMarker;
import com.gartevel.isolibraries.tooltip.TooltipText;

import java.util.*;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.*;

class IsoLibrariesTest {
    static final BlockState STONE = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
    final ServerLevel level = new ServerLevel();
    final Minecraft minecraft = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    static <T extends LivingEntity> T with(T entity, Holder<MobEffect> effect, int amplifier) {
        entity.addEffect(new MobEffectInstance(effect, 200, amplifier));
        return entity;
    }

    static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    static List<String> sent(ServerLevel level) {
        return level.sentParticles.stream().map(p -> (p.type() == BLOOD.get() ? "blood"
                : p.type() == STAR.get() ? "star" : p.type() == GLINT.get() ? "glint"
                : "cloud") + p.count()).toList();
    }

    @Test
    void loadingRegistersEveryEntryPayloadParticleProviderAndSubscriber() {
        List<String> ids = new ArrayList<>();
        RegistryAccess.INSTANCE.registries().forEach(registry -> registry.keySet()
                .forEach(id -> ids.add(registry.key().location().path() + " " + id)));
        assertTrue(ids.containsAll(List.of("block isosaccessories:trinket_table", "item isosaccessories:trinket_table",
                "creative_mode_tab isolibraries:materials_blocks", "mob_effect isosweaponary:bleeding",
                "mob_effect isosweaponary:crystallized", "mob_effect isosweaponary:stun",
                "particle_type isolibraries:blood", "particle_type isolibraries:star",
                "particle_type isolibraries:glint")), ids::toString);
        assertEquals(Set.of(BleedingSwingPayload.TYPE, ExtraJumpPayload.TYPE), PayloadRegistrar.SERVERBOUND.keySet());
        minecraft.level = new ClientLevel();
        for (var type : List.of(BLOOD, STAR, GLINT)) {
            assertNotNull(minecraft.particleEngine.createParticle(type.get(), 0, 9, 0, 0, 0, 0));
        }
        // The mod-bus subscribers gave the payloads and providers; this one is on the game's bus.
        LocalPlayer player = with(new LocalPlayer(minecraft.level), STUN, 0);
        assertEquals(0.92F, post(new ComputeFovModifierEvent(player, 1.0F)).getNewFovModifier());
    }
}
