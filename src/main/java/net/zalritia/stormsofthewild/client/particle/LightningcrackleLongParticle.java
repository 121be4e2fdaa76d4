/*
 * Client-only particle with a fixed 20-tick lifetime. It has no gravity or collision and keeps the
 * velocity it is spawned with, unscaled, so it drifts in a straight line. The nested provider is
 * what the game calls for each spawned particle. It binds the sprite set given at registration,
 * and the constructor picks one sprite from that set. It is drawn on the translucent particle
 * sheet.
 */
package net.zalritia.stormsofthewild.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LightningcrackleLongParticle extends TextureSheetParticle {
	public static LightningcrackleLongParticleProvider provider(SpriteSet spriteSet) {
		return new LightningcrackleLongParticleProvider(spriteSet);
	}

	public static class LightningcrackleLongParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public LightningcrackleLongParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new LightningcrackleLongParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected LightningcrackleLongParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.setSize(0.2f, 0.2f);
		// Lifetime is counted in ticks, so 20 is one second at the normal rate of 20 ticks per
		// second.
		this.lifetime = 20;
		this.gravity = 0f;
		this.hasPhysics = false;
		// The factor of 1 leaves the spawn speeds unchanged; with gravity at 0 and physics off,
		// nothing slows or deflects the motion.
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		// pickSprite picks one random frame from the set once. Nothing here changes the sprite
		// with age, so the frame stays fixed for the particle's life.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}
}
