// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	/**
	 * A single state, with no block properties.
	 */
	private final BlockState defaultState = new BlockState(this);

	public BlockState defaultBlockState() {
		return defaultState;
	}

	@Override
	public Item asItem() {
		return Items.byBlock(this);
	}

	public Item m_5456_() {
		return asItem();
	}
}
