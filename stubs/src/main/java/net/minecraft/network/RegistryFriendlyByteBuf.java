// Stand-in for the game's class of this name (stubs/).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.INSTANCE;
	}
}
