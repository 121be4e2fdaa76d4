// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	public final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Function<ResourceLocation, T> loader;

	public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) {
		this.key = key;
		this.loader = loader;
	}

	public Holder.Reference<T> register(ResourceLocation id, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
		byId.put(id, holder);
		return holder;
	}

	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = getHolder(id);
		return holder == null ? null : holder.value();
	}

	public ResourceLocation getKey(T value) {
		for (Holder.Reference<T> holder : byId.values())
			if (holder.value() == value)
				return holder.key().location();
		return null;
	}

	private Holder.Reference<T> getHolder(ResourceLocation id) {
		// An unknown id is made through the loader and registered, where the game's registry would
		// not find it.
		if (!byId.containsKey(id) && loader != null)
			register(id, loader.apply(id));
		return byId.get(id);
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		Holder.Reference<T> holder = getHolder(key.location());
		if (holder == null)
			throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
		return holder;
	}
}
