// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel level;
	protected double x, y, z, xd, yd, zd;
	protected float bbWidth = 0.6f, bbHeight = 1.8f, gravity;
	protected int age, lifetime;
	protected boolean hasPhysics = true, removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	/**
	 * Particles move with no friction or block collision here, unlike the game's.
	 */
	public void tick() {
		if (age++ >= lifetime) {
			removed = true;
			return;
		}
		yd -= 0.04 * gravity;
		x += xd;
		y += yd;
		z += zd;
	}

	public boolean isAlive() {
		return !removed;
	}

	public abstract ParticleRenderType getRenderType();
}
