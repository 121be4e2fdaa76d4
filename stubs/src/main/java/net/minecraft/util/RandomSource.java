// Stand-in for the game's class of this name (stubs/).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random = new Random();

	public static RandomSource create() {
		return new RandomSource();
	}

	public static RandomSource m_216327_() {
		return create();
	}

	public int nextInt(int bound) {
		return random.nextInt(bound);
	}

	public double nextGaussian() {
		return random.nextGaussian();
	}
}
