// Stand-in for the game's class of this name (stubs/).
package com.mojang.blaze3d.systems;

// The stand-in draws with plain Java 2D, which has no shader colour or blend state to set.
public class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
