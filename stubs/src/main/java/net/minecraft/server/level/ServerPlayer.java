// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer server;
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public final Connection connection = new Connection();
	public final List<Component> messages = new ArrayList<>();
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private final int permissionLevel;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile, int permissionLevel) {
		super(level, gameProfile);
		this.server = server;
		this.f_8924_ = server;
		this.permissionLevel = permissionLevel;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	public PlayerAdvancements m_8960_() {
		return getAdvancements();
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), (ServerLevel) level(), permissionLevel);
	}

	public void sendSystemMessage(Component message) {
		// Kept in messages here instead of being sent to the client's chat.
		messages.add(message);
	}

	// The server's side of opening a menu; this player's client opens the screen registered for the menu's type.
	public void openMenu(MenuProvider provider, BlockPos pos) {
		// Ids here keep counting up; the game wraps its counter to stay from 1 to 100.
		AbstractContainerMenu menu = provider.createMenu(++containerCounter, getInventory(), this);
		containerMenu = menu;
		Component title = provider.getDisplayName();
		sendToClient(client -> client.openMenu(menu.getType(), menu.containerId, title, pos));
	}

	@Override
	public void closeContainer() {
		// Set to null here; in the game closing falls back to the player's inventory menu.
		containerMenu = null;
		sendToClient(client -> client.setScreen(null));
	}

	public void doCloseContainer() {
		containerMenu = null;
	}

	// Runs on this player's client when it handles its messages; a player with no client here gets nothing.
	public void sendToClient(Consumer<Minecraft> action) {
		Minecraft client = Minecraft.getInstance();
		if (client.serverPlayer == this)
			client.inbound.add(() -> action.accept(client));
	}
}
