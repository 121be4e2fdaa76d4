// Stand-in for the game's class of this name (stubs/).
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
	public S getSource() {
		return source;
	}
}
