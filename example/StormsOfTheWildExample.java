import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

// The host's part: starts the stand-in game, which loads the mod; an op player stands in a plains thunderstorm wearing an
// iron helmet and holding an iron sword; runs the given number of ticks, printing each crackle sound, particle burst and
// lightning bolt as it happens; then the player runs /stormsofthewild and the open screen is saved as a PNG.
public class StormsOfTheWildExample {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		int ticks = Integer.parseInt(args[0]);
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("storms-world"));
		ServerLevel level = server.overworld();
		level.setWeatherParameters(0, 0, true, true);
		ServerPlayer player = server.join("Steve", 4);
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		int sounds = 0, particles = 0;
		Set<Entity> bolts = new HashSet<>();
		for (int tick = 1; tick <= ticks; tick++) {
			server.tick();
			for (; sounds < level.sounds.size(); sounds++)
				System.out.printf("tick %d: sound %s at y %.1f, volume %.2f, pitch %.2f%n", tick, level.sounds.get(sounds).sound().getLocation(), level.sounds.get(sounds).y(), level.sounds.get(sounds).volume(), level.sounds.get(sounds).pitch());
			for (; particles < level.particles.size(); particles++)
				System.out.printf("tick %d: %d particles at y %.2f%n", tick, level.particles.get(particles).count(), level.particles.get(particles).y());
			for (Entity entity : level.entities)
				if (entity instanceof LightningBolt bolt && bolts.add(bolt))
					System.out.printf("tick %d: lightning bolt at %.1f %.1f %.1f%s%n", tick, bolt.getX(), bolt.getY(), bolt.getZ(), bolt.isVisualOnly() ? " (visual only)" : "");
		}
		System.out.printf("health %.1f%n", player.getHealth());
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/stormsofthewild");
		server.tick();
		Minecraft.getInstance().saveScreenshot(Path.of(args[1]), -1, -1);
		System.out.println("screen " + Minecraft.getInstance().screen.getClass().getSimpleName() + " saved to " + args[1]);
		server.stop();
	}
}
