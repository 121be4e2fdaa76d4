// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public record Vec3(double x, double y, double z) {
	public static Vec3 atBottomCenterOf(Vec3i pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
	}

	public static Vec3 m_82539_(Vec3i pos) {
		return atBottomCenterOf(pos);
	}

	public double distanceToSqr(Vec3 other) {
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}
}
