// Stand-in for the game's class of this name (stubs/).
package net.minecraft.locale;

import com.google.gson.JsonObject;

import net.minecraft.server.packs.resources.Resources;

import java.util.HashMap;
import java.util.Map;

// The English texts of every loaded mod, read from assets/<modid>/lang/en_us.json.
public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> texts = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	public void load(String modid) {
		JsonObject json = Resources.json("assets/" + modid + "/lang/en_us.json");
		json.entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}
}
