// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		this.minecraft = minecraft;
	}

	// Closes the screen here and tells the server.
	@Override
	public void closeContainer() {
		minecraft.setScreen(null);
		containerMenu = null;
		ServerPlayer player = minecraft.serverPlayer;
		player.server.inbound.add(player::doCloseContainer);
	}
}
