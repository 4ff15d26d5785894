/*
 * Mod entry point: the loader constructs it with the mod event bus, and the constructor hands that
 * bus to the shared table block, creative tab, effect and particle registries so their entries get
 * registered during loading.
 */
package com.gartevel.isolibraries;

import com.gartevel.isolibraries.registry.SharedCreativeTabs;
import com.gartevel.isolibraries.registry.SharedEffects;
import com.gartevel.isolibraries.registry.SharedTableBlocks;
import com.gartevel.isolibraries.registry.StatusParticles;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(IsoLibraries.MOD_ID)
public final class IsoLibraries {
    public static final String MOD_ID = "isolibraries";

    public IsoLibraries(IEventBus modBus, ModContainer container) {
        SharedTableBlocks.register(modBus);
        SharedCreativeTabs.TABS.register(modBus);
        SharedEffects.EFFECTS.register(modBus);
        StatusParticles.PARTICLES.register(modBus);
    }
}
