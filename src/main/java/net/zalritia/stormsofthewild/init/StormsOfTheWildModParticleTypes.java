/*
 * Declares two data-free particle types, a short and a long lightning crackle; the client provider
 * registration in StormsOfTheWildModParticles looks these holders up to attach their sprite sets.
 */
package net.zalritia.stormsofthewild.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "storms_of_the_wild");
	/**
	 * Both types pass true as the constructor's limiter-override flag, and as simple types they
	 * carry no extra options, so spawning one needs only the type itself.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LIGHTNINGCRACKLE = REGISTRY.register("lightningcrackle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LIGHTNINGCRACKLE_LONG = REGISTRY.register("lightningcrackle_long",
			() -> new SimpleParticleType(true));
}
