// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.storage;

public class LevelData {
	public boolean raining, thundering;

	public boolean isRaining() {
		return raining;
	}

	public boolean isThundering() {
		return thundering;
	}

	public boolean m_6533_() {
		return isRaining();
	}

	public boolean m_6534_() {
		return isThundering();
	}
}
