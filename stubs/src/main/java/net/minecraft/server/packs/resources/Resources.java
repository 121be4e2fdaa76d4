// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

// Reads the mod's assets and data from the class path; a missing resource is an error, as in the game.
public class Resources {
	public static InputStream open(String path) {
		InputStream in = Resources.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new UncheckedIOException(new java.io.FileNotFoundException("Missing resource: " + path));
		return in;
	}

	public static JsonObject json(String path) {
		try (InputStreamReader reader = new InputStreamReader(open(path), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
