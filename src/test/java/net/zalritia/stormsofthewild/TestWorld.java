/*
 * Starts a server in the given folder, takes its overworld and sets its weather, then lets a test
 * spawn mobs, join players, roof a column or strike lightning and advance time with tick or
 * tickUntil. Each tick records any new lightning bolt from the level's entities and the client's
 * first particle. close stops the server, so try-with-resources fits.
 */
package net.zalritia.stormsofthewild;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// A stand-in world in a test's folder, in a plains thunderstorm, that keeps every lightning bolt it sees.
class TestWorld implements AutoCloseable {
	final MinecraftServer server;
	final ServerLevel level;
	final Minecraft client = Minecraft.getInstance();
	final List<LightningBolt> bolts = new ArrayList<>();
	Particle clientParticle;

	TestWorld(Path folder) {
		server = new MinecraftServer(folder);
		level = server.overworld();
		level.setWeatherParameters(0, 0, true, true);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			// contains keeps a bolt that stays alive for several ticks from being added twice.
			for (Entity entity : level.entities)
				if (entity instanceof LightningBolt bolt && !bolts.contains(bolt))
					bolts.add(bolt);
			// Never reset, so after the particles clear it still holds the first one from the last
			// tick that had any.
			if (!client.particleEngine.particles.isEmpty())
				clientParticle = client.particleEngine.particles.get(0);
		}
	}

	void tickUntil(int maxTicks, BooleanSupplier done) {
		// done is checked before each tick, so a condition that is already true costs no ticks.
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++)
			tick(1);
		if (!done.getAsBoolean())
			throw new AssertionError("not done within " + maxTicks + " ticks");
	}

	<T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.create(level);
		entity.moveTo(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	ServerPlayer join(String name, int permissionLevel, double x, double z) {
		ServerPlayer player = server.join(name, permissionLevel);
		player.moveTo(x, 0, z);
		return player;
	}

	void roof(double x, double z) {
		level.setBlock(BlockPos.containing(x, 5, z), Blocks.STONE.defaultBlockState(), 3);
	}

	void strikeBeside(Entity entity) {
		LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
		// Offsets one block along x, then ticks once so the bolt is recorded in bolts.
		bolt.moveTo(entity.getX() + 1, entity.getY(), entity.getZ());
		level.addFreshEntity(bolt);
		tick(1);
	}

	long sounds(String id) {
		return level.sounds.stream().filter(s -> s.sound().getLocation().equals(ResourceLocation.parse(id))).count();
	}

	@Override
	public void close() {
		server.stop();
	}
}
