// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

// Advancements are read from data/<namespace>/advancement/<path>.json when first asked for; an unknown one is null.
public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> loaded = new HashMap<>();

	public AdvancementHolder get(ResourceLocation id) {
		return loaded.computeIfAbsent(id, key -> {
			if (ServerAdvancementManager.class.getClassLoader().getResource("data/" + key.getNamespace() + "/advancement/" + key.getPath() + ".json") == null)
				return null;
			JsonObject json = net.minecraft.server.packs.resources.Resources.json("data/" + key.getNamespace() + "/advancement/" + key.getPath() + ".json");
			return new AdvancementHolder(key, new Advancement(json.getAsJsonObject("criteria").keySet()));
		});
	}

	public Advancement m_136041_(ResourceLocation id) {
		AdvancementHolder holder = get(id);
		return holder == null ? null : holder.value();
	}
}
