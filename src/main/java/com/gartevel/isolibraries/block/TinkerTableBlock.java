/*
 * A plain block that opens its block entity's menu on the server when used with an empty hand. The
 * block entity comes from a factory supplied from outside through setEntityFactory. Until that
 * call, newly placed blocks get no block entity and using them opens nothing.
 */
package com.gartevel.isolibraries.block;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public final class TinkerTableBlock extends Block implements EntityBlock {
    public static final MapCodec<TinkerTableBlock> CODEC = simpleCodec(TinkerTableBlock::new);

    /**
     * Shared by every instance of this block and null until setEntityFactory runs.
     */
    private static BiFunction<BlockPos, BlockState, ? extends BlockEntity> entityFactory;

    public TinkerTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static void setEntityFactory(BiFunction<BlockPos, BlockState, ? extends BlockEntity> factory) {
        entityFactory = factory;
    }

    @Override
    public MapCodec<TinkerTableBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Returning null when no factory has been set means the block then carries no block
        // entity.
        return entityFactory == null ? null : entityFactory.apply(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos position,
            Player player,
            BlockHitResult hitResult
    ) {
        // The menu opens only on the server, and only when the block entity at this position
        // implements MenuProvider; in any other case the use does nothing.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(position) instanceof MenuProvider menuProvider) {
            serverPlayer.openMenu(menuProvider);
        }
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server,
        // so the use counts as handled on both sides even when no menu opened.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
