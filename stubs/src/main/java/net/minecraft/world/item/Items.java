// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item IRON_HELMET = armor("iron_helmet", 165);
	public static final Item IRON_CHESTPLATE = armor("iron_chestplate", 240);
	public static final Item IRON_LEGGINGS = armor("iron_leggings", 225);
	public static final Item IRON_BOOTS = armor("iron_boots", 195);
	public static final Item LEATHER_HELMET = armor("leather_helmet", 55);
	public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", 80);
	public static final Item LEATHER_LEGGINGS = armor("leather_leggings", 75);
	public static final Item LEATHER_BOOTS = armor("leather_boots", 65);
	public static final Item IRON_SWORD = armor("iron_sword", 250);
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	/**
	 * A plain item here, so using it does nothing; the game's horn plays a sound.
	 */
	public static final Item GOAT_HORN = register("goat_horn", new Item(new Item.Properties().stacksTo(1)));
	public static final Item POTION = register("potion", new PotionItem(new Item.Properties().stacksTo(1)));
	/**
	 * A plain item here, not a block item as in the game, so it places no block.
	 */
	public static final Item STONE = register("stone", new Item(new Item.Properties()));
	public static final Item LIGHTNING_ROD = register("lightning_rod", new Item(new Item.Properties()));

	private static Item armor(String name, int durability) {
		return register(name, new Item(new Item.Properties().durability(durability)));
	}

	public static Item byBlock(Block block) {
		Item item = BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(block));
		return item == null ? AIR : item;
	}

	public static Item register(String name, Item item) {
		BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item);
		return item;
	}
}
