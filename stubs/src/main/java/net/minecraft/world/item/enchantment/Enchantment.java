// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resources;

public record Enchantment(Component description, int maxLevel) {
	/**
	 * Needs a translate object as description; the game accepts any text.
	 */
	public static Enchantment load(ResourceLocation id) {
		JsonObject json = Resources.json("data/" + id.getNamespace() + "/enchantment/" + id.getPath() + ".json");
		return new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()), json.get("max_level").getAsInt());
	}
}
