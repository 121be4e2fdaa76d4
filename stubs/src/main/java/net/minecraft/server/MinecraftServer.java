// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

// The stand-in's integrated game: one overworld saved in a folder, and the client of the first player who joins.
public class MinecraftServer {
	public static MinecraftServer current;
	public final Path folder;
	public final Queue<Runnable> inbound = new ArrayDeque<>();
	private final ServerLevel overworld;
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();

	public MinecraftServer(Path folder) {
		ModLoader.load();
		this.folder = folder;
		this.overworld = new ServerLevel(this);
		current = this;
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public ServerPlayer join(String name, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(this, overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name), permissionLevel);
		overworld.addFreshEntity(player);
		if (Minecraft.getInstance().serverPlayer == null)
			Minecraft.getInstance().connect(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	// One game tick: serverbound messages, the level, the server tick, then the client's tick.
	public void tick() {
		while (!inbound.isEmpty())
			inbound.poll().run();
		overworld.tick();
		// Only the Post event is posted here, while NeoForge also posts ServerTickEvent.Pre each
		// tick.
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
		Minecraft.getInstance().tick();
	}

	public void stop() {
		overworld.getDataStorage().save();
		Minecraft.getInstance().disconnect();
		current = null;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		// Only the overworld exists in this stub, so the nether and the end also give null.
		return dimension == Level.OVERWORLD ? overworld : null;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public ServerAdvancementManager m_129889_() {
		return getAdvancements();
	}
}
