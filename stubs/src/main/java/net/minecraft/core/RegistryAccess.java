// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	public static final RegistryAccess INSTANCE = new RegistryAccess();

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<?> registry = BuiltInRegistries.REGISTRIES.get(key.location());
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key.location());
		return (HolderLookup.RegistryLookup<T>) registry;
	}
}
