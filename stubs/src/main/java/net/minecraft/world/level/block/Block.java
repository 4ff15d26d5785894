// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    /**
     * Ignores the factory and gives a codec with nothing in it, unlike the game's, which builds a
     * working codec from it.
     */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
        };
    }

    @Override
    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }
    public BlockState defaultBlockState() { return defaultState; }
}
