// Stand-in for the game's class of this name (stubs/).
package net.minecraft.tags;

import com.google.gson.JsonElement;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resources;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> LOADED = new HashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return create(registry, location);
	}

	// The ids in data/<namespace>/tags/<registry>/<path>.json, with nested #tags resolved.
	public boolean contains(ResourceLocation id) {
		// The game's TagKey has no such lookup; membership there comes through registry holders.
		return members(registry.location().getPath(), location).contains(id);
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
		String path = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
		Set<ResourceLocation> ids = LOADED.get(path);
		if (ids == null) {
			ids = new HashSet<>();
			for (JsonElement value : Resources.json(path).getAsJsonArray("values")) {
				String id = value.getAsString();
				if (id.startsWith("#"))
					ids.addAll(members(folder, ResourceLocation.parse(id.substring(1))));
				else
					ids.add(ResourceLocation.parse(id));
			}
			LOADED.put(path, ids);
		}
		return ids;
	}
}
