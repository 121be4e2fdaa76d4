// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	public final int maxStackSize, maxDamage;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
	}

	// What using the item in the air does; a plain item does nothing.
	public void use(Level level, Player player, InteractionHand hand) {
	}

	public static class Properties {
		int maxStackSize = 64, maxDamage;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}
	}
}
