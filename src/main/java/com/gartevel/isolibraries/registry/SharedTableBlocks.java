/*
 * Registers the tinker table block and its matching block item in two deferred registers under the
 * isosaccessories namespace. The static register method attaches both registers to a mod event
 * bus. That call must be made before the registry events fire, or the holders here never bind.
 */
package com.gartevel.isolibraries.registry;

import com.gartevel.isolibraries.block.TinkerTableBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SharedTableBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("isosaccessories");

    public static final DeferredBlock<TinkerTableBlock> TINKER_TABLE =
            BLOCKS.registerBlock(
                    "trinket_table",
                    TinkerTableBlock::new,
                    BlockBehaviour.Properties.of()
                            .strength(2.5F)
                            .sound(SoundType.WOOD)
                            .noOcclusion()
            );

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("isosaccessories");

    public static final DeferredItem<BlockItem> TINKER_TABLE_ITEM =
            ITEMS.registerSimpleBlockItem(TINKER_TABLE, new Item.Properties());

    private SharedTableBlocks() {
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
