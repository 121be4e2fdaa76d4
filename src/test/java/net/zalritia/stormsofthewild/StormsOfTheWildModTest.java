/*
 * Checks that loading the mod registers all of its objects under the storms_of_the_wild namespace.
 * Each holder must be the exact object found in the game registry. The four network payloads must
 * be known, and both menus and both crackle particle types must have client screens and particle
 * providers.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModItems;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMenus;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMobEffects;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModParticleTypes;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModPotions;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModSounds;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StormsOfTheWildModTest {
	private static ResourceLocation id(String path) {
		// Builds an id in the mod's namespace; for example, ears_ring becomes
		// storms_of_the_wild:ears_ring.
		return ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", path);
	}

	@Test
	void theGameLoadsTheMod() {
		// Loading has to happen first, because the holders below resolve only after registration.
		ModLoader.load();
		// assertSame compares references, so each holder must resolve to the very object the
		// registry holds under that id.
		assertSame(StormsOfTheWildModSounds.LIGHTNING_CRACKLE.get(), BuiltInRegistries.SOUND_EVENT.get(id("lightning_crackle")));
		assertSame(StormsOfTheWildModSounds.EARS_RING.get(), BuiltInRegistries.SOUND_EVENT.get(id("ears_ring")));
		assertSame(StormsOfTheWildModItems.SHOCKING.get(), BuiltInRegistries.ITEM.get(id("shocking")));
		assertSame(StormsOfTheWildModMobEffects.UNSHOCKABLE.get(), BuiltInRegistries.MOB_EFFECT.get(id("unshockable")));
		assertSame(StormsOfTheWildModPotions.UNSHOCKABLE_POTION.get(), BuiltInRegistries.POTION.get(id("unshockable_potion")));
		assertSame(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), BuiltInRegistries.PARTICLE_TYPE.get(id("lightningcrackle")));
		assertSame(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE_LONG.get(), BuiltInRegistries.PARTICLE_TYPE.get(id("lightningcrackle_long")));
		assertSame(StormsOfTheWildModMenus.CONFIG_MENU.get(), BuiltInRegistries.MENU.get(id("config_menu")));
		assertSame(StormsOfTheWildModMenus.CONFIG_MENU_2.get(), BuiltInRegistries.MENU.get(id("config_menu_2")));
		assertSame(StormsOfTheWildModVariables.PLAYER_VARIABLES.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(id("player_variables")));
		// The payloads are looked up by id, and a failure message names the missing payload.
		for (String message : new String[]{"config_menu_buttons", "config_menu_2_buttons", "saved_data_sync", "player_variables_sync"})
			assertTrue(PayloadRegistrar.PAYLOADS.containsKey(id(message)), message);
		// Screens and particle providers are client-side registrations keyed by the menu type and
		// the particle type.
		assertTrue(MenuScreens.SCREENS.containsKey(StormsOfTheWildModMenus.CONFIG_MENU.get()));
		assertTrue(MenuScreens.SCREENS.containsKey(StormsOfTheWildModMenus.CONFIG_MENU_2.get()));
		assertTrue(ParticleEngine.PROVIDERS.containsKey(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get()));
		assertTrue(ParticleEngine.PROVIDERS.containsKey(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE_LONG.get()));
	}
}
