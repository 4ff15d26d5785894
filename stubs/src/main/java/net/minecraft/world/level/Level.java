// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    /**
     * Returns nothing here, unlike the game's, which returns a boolean.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::tick);
    }

    // Air has no state here.
    public @Nullable BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    /**
     * No neighbour updates and no return value here, where the game's returns whether the block
     * changed.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity entity = block.newBlockEntity(pos, state);
            if (entity != null) {
                blockEntities.put(pos, entity);
            }
        }
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    // Every block is a solid cube here.
    public boolean noBlockCollision(@Nullable Entity entity, AABB box) {
        return blocks.keySet().stream()
                .noneMatch(p -> box.intersects(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1));
    }
}
