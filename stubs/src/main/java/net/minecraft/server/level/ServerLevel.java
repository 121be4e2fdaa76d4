// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import java.util.ArrayList;
import java.util.List;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	public final List<SentParticles> particles = new ArrayList<>();
	private int weatherTime;

	public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
	}

	public ServerLevel(MinecraftServer server) {
		this.server = server;
		this.dataStorage = new DimensionDataStorage(server.folder.resolve("data"));
	}

	@Override
	public boolean isClientSide() {
		return false;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public List<ServerPlayer> players() {
		return getEntitiesOfClass(ServerPlayer.class, new net.minecraft.world.phys.AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true);
	}

	// Recorded here, and sent to every player's client, which makes the particles through its registered provider.
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new SentParticles(type, x, y, z, count));
		for (ServerPlayer player : players())
			player.sendToClient(client -> client.particleEngine.createParticles(type, x, y, z, count, dx, dy, dz, speed));
		// Gives the particle count; the game gives how many players it was sent to, and sends only
		// to players in range.
		return count;
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return sendParticles(type, x, y, z, count, dx, dy, dz, speed);
	}

	// weatherTime > 0 ends the rain and thunder after that many ticks; 0 keeps the weather as it is.
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		// clearTime is ignored here, while in the game it sets how long clear weather lasts.
		this.weatherTime = weatherTime;
		levelData.raining = raining;
		levelData.thundering = thundering;
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (entity.removed)
				continue;
			// Only the Pre entity-tick event is posted here, while NeoForge also posts
			// EntityTickEvent.Post.
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
			if (entity instanceof Player player)
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
			entity.tick();
			if (entity instanceof Player player)
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
		entities.removeIf(entity -> entity.removed);
		if (weatherTime > 0 && --weatherTime == 0)
			setWeatherParameters(0, 0, false, false);
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}
}
