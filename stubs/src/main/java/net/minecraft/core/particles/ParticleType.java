// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	public final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}
}
