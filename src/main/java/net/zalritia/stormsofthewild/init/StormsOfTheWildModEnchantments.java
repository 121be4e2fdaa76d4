/*
 * Declares the mod's two enchantments in a deferred enchantment register under the
 * storms_of_the_wild namespace, each built lazily by its supplier.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.enchantment.StormcallerEnchantment;
import net.zalritia.stormsofthewild.enchantment.ThunderHelmEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StormsOfTheWildModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "storms_of_the_wild");
	/**
	 * The ids thunder_helm and stormcaller name each entry, and each RegistryObject resolves to
	 * its instance once registration has run.
	 */
	public static final RegistryObject<Enchantment> THUNDER_HELM = REGISTRY.register("thunder_helm", () -> new ThunderHelmEnchantment());
	public static final RegistryObject<Enchantment> STORMCALLER = REGISTRY.register("stormcaller", () -> new StormcallerEnchantment());
}
