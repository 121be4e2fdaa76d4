/*
 * Registers two sound events, lightning_crackle and ears_ring, giving each the same
 * storms_of_the_wild path as its registry name so the event id matches its registered name.
 */
package net.zalritia.stormsofthewild.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "storms_of_the_wild");
	/**
	 * A variable-range event has no fixed audible distance; how far it carries scales with the
	 * volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LIGHTNING_CRACKLE = REGISTRY.register("lightning_crackle",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", "lightning_crackle")));
	public static final DeferredHolder<SoundEvent, SoundEvent> EARS_RING = REGISTRY.register("ears_ring",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", "ears_ring")));
}
