// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

// Placing the block is the game's work, not done here.
public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) { super(properties); }
}
