/*
 * Registers one potion that applies the unshockable effect, using the effect holder from
 * StormsOfTheWildModMobEffects.
 */
package net.zalritia.stormsofthewild.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "storms_of_the_wild");
	/**
	 * 1800 ticks is 90 seconds at 20 ticks per second; amplifier 0 is level I, and the effect is
	 * not ambient and shows its particles.
	 */
	public static final DeferredHolder<Potion, Potion> UNSHOCKABLE_POTION = REGISTRY.register("unshockable_potion",
			() -> new Potion(new MobEffectInstance(StormsOfTheWildModMobEffects.UNSHOCKABLE, 1800, 0, false, true)));
}
