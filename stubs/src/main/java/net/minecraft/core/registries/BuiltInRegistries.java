// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class BuiltInRegistries {
	/**
	 * This is a plain map keyed by registry name; the game holds its registries in a registry of
	 * registries.
	 */
	public static final Map<ResourceLocation, Registry<?>> REGISTRIES = new HashMap<>();
	public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, null);
	public static final Registry<Item> ITEM = create(Registries.ITEM, null);
	public static final Registry<Block> BLOCK = create(Registries.BLOCK, null);
	public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT, null);
	public static final Registry<Potion> POTION = create(Registries.POTION, null);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE, null);
	public static final Registry<MenuType<?>> MENU = create(Registries.MENU, null);
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, null);
	// Data-driven: an enchantment is read from data/<namespace>/enchantment/<path>.json when first looked up.
	public static final Registry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT, Enchantment::load);

	public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) {
		Registry<T> registry = new Registry<>(key, loader);
		REGISTRIES.put(key.location(), registry);
		return registry;
	}
}
