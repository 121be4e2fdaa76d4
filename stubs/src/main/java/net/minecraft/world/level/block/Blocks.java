// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");
	public static final Block LIGHTNING_ROD = register("lightning_rod");
	public static final Block f_152587_ = LIGHTNING_ROD;

	private static Block register(String name) {
		Block block = new Block();
		BuiltInRegistries.BLOCK.register(ResourceLocation.parse(name), block);
		return block;
	}
}
