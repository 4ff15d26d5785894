/*
 * Registers one creative inventory tab under the isolibraries namespace. The tab uses the tinker
 * table item as both its icon and its only entry. TABS must be attached to the mod event bus for
 * the tab to exist. The icon and item lambdas run after registration, so they can safely call get
 * on the item holder.
 */
package com.gartevel.isolibraries.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SharedCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "isolibraries");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MATERIALS_BLOCKS =
            TABS.register("materials_blocks", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.isolibraries.materials_blocks"))
                    .icon(() -> new ItemStack(SharedTableBlocks.TINKER_TABLE_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        // This is the only stack in the tab. Any further item needs its own accept
                        // call here.
                        output.accept(SharedTableBlocks.TINKER_TABLE_ITEM.get());
                    })
                    .build());

    private SharedCreativeTabs() {
    }
}
