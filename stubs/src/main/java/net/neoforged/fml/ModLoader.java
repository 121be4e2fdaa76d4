// Stand-in for the game's class of this name (stubs/).
package net.neoforged.fml;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

// Loads the mod once per process, as the game does: the @Mod class of the mods.toml's id is built with the mod bus,
// every @EventBusSubscriber class of its package is registered on the bus it names (this integrated game is a client),
// then registration, common setup, payload handlers, screens and particle providers are posted.
public class ModLoader {
	public static final List<String> MOD_IDS = new ArrayList<>();
	public static IEventBus modBus;

	public static synchronized void load() {
		if (modBus != null)
			return;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			Path root = Path.of(toml.toURI()).getParent().getParent();
			// Only the first modId in the file is read, so one mod loads; the game loads every mod
			// the file lists.
			Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
			id.find();
			String modId = id.group(1);
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
					if (!name.startsWith("net.minecraft.") && !name.startsWith("com.mojang.") && !name.startsWith("net.neoforged."))
						classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
				}
			}
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
			MOD_IDS.add(modId);
			Language.getInstance().load(modId);
			modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> c : classes) {
				EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
				// Ignores the modid attribute and instead needs the class under the mod class's
				// package; the game picks subscribers by mod id.
				if (subscriber != null && c.getPackageName().startsWith(modClass.getPackageName()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
			}
			// Only these registries get a RegisterEvent, in this order; the game fires one for
			// every registry.
			for (var key : List.of(Registries.SOUND_EVENT, Registries.ITEM, Registries.MOB_EFFECT, Registries.POTION, Registries.PARTICLE_TYPE, Registries.MENU, NeoForgeRegistries.ATTACHMENT_TYPES.key))
				modBus.post(new RegisterEvent(key));
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new RegisterPayloadHandlersEvent());
			modBus.post(new RegisterMenuScreensEvent());
			modBus.post(new RegisterParticleProvidersEvent());
		} catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}
}
