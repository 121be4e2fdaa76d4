// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client;

import io.netty.buffer.Unpooled;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import javax.imageio.ImageIO;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

// The client of the first player who joins the stand-in's game: its own level and player, separate from the server's.
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
	public final Font font = new Font();
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final Queue<Runnable> inbound = new ArrayDeque<>();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public ServerPlayer serverPlayer;
	private ClientPacketListener connection;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public void connect(ServerPlayer player) {
		serverPlayer = player;
		level = new ClientLevel();
		this.player = new LocalPlayer(this, level, player.getGameProfile());
		level.addFreshEntity(this.player);
		connection = new ClientPacketListener();
		connection.playerInfos.put(player.getGameProfile().getId(), new PlayerInfo(player.gameMode.getGameModeForPlayer()));
	}

	public void disconnect() {
		setScreen(null);
		inbound.clear();
		particleEngine.particles.clear();
		player = null;
		level = null;
		serverPlayer = null;
		connection = null;
	}

	/**
	 * This stub gives every screen a fixed 427 by 240 size and never calls removed() on the screen
	 * it replaces. The game sizes screens to the scaled window and notifies the old screen.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, GUI_WIDTH, GUI_HEIGHT);
	}

	public void tick() {
		while (!inbound.isEmpty())
			inbound.poll().run();
		particleEngine.tick();
		if (screen != null)
			screen.tick();
	}

	public <T extends AbstractContainerMenu> void openMenu(MenuType<T> type, int containerId, Component title, BlockPos pos) {
		T menu = type.create(containerId, player.getInventory(), (RegistryFriendlyByteBuf) new RegistryFriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
		player.containerMenu = menu;
		setScreen(MenuScreens.create(type, menu, player.getInventory(), title));
	}

	// Draws the open screen (over a dark background, the mouse at mouseX, mouseY) and saves it as a PNG, twice the GUI's size.
	public void saveScreenshot(Path file, int mouseX, int mouseY) throws IOException {
		GuiGraphics graphics = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT, 2);
		graphics.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF202028);
		if (screen != null)
			screen.render(graphics, mouseX, mouseY, 0);
		ImageIO.write(graphics.image, "png", file.toFile());
	}
}
