// Stand-in for the game's class of this name (stubs/).
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonElement;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resources;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	// The sprite set is read from assets/<namespace>/particles/<path>.json; each texture it names must exist.
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		// Unlike NeoForge, which fills the sprite set during resource reload, this stub reads the
		// JSON and opens each named texture when the event is handled.
		ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		for (JsonElement name : Resources.json("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json").getAsJsonArray("textures")) {
			ResourceLocation texture = ResourceLocation.parse(name.getAsString());
			try {
				Resources.open("assets/" + texture.getNamespace() + "/textures/particle/" + texture.getPath() + ".png").close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			sprites.add(new TextureAtlasSprite(texture));
		}
		ParticleEngine.PROVIDERS.put(type, registration.create(new ParticleEngine.Sprites(sprites)));
	}
}
