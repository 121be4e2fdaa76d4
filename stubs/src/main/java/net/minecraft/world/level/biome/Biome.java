// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.biome;

public class Biome {
	public float baseTemperature;

	public Biome(float baseTemperature) {
		this.baseTemperature = baseTemperature;
	}

	public float getBaseTemperature() {
		return baseTemperature;
	}

	public float m_47554_() {
		return getBaseTemperature();
	}
}
