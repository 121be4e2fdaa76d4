// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	default T m_203334_() {
		return value();
	}

	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
	}

	record Direct<T>(T value) implements Holder<T> {
	}
}
