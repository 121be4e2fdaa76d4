// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
	public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();
	private final RandomSource random = RandomSource.create();

	// Makes count particles spread around the point through the type's registered provider.
	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void createParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) PROVIDERS.get(type);
		// A type with no provider throws here; the game's engine makes no particle for it instead.
		if (provider == null)
			throw new IllegalStateException("No particle provider registered for " + type);
		for (int i = 0; i < count; i++)
			particles.add(provider.createParticle(type, Minecraft.getInstance().level, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
					random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed));
	}

	public void tick() {
		particles.forEach(Particle::tick);
		particles.removeIf(particle -> !particle.isAlive());
	}

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	public record Sprites(List<TextureAtlasSprite> sprites) implements SpriteSet {
		@Override
		public TextureAtlasSprite get(int age, int lifetime) {
			return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
		}

		@Override
		public TextureAtlasSprite get(RandomSource random) {
			return sprites.get(random.nextInt(sprites.size()));
		}
	}
}
