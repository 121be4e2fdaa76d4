/*
 * Registers the "unshockable" mob effect; the UNSHOCKABLE holder is passed straight into the
 * potion built in StormsOfTheWildModPotions, so both refer to the same registered effect.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.potion.UnshockableMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "storms_of_the_wild");
	public static final DeferredHolder<MobEffect, MobEffect> UNSHOCKABLE = REGISTRY.register("unshockable", UnshockableMobEffect::new);
}
