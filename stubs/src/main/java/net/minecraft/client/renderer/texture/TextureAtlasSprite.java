// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation texture) {
}
