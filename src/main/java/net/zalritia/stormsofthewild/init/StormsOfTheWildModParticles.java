/*
 * On the client only, binds each lightning crackle particle type to its sprite-set provider when
 * the mod bus fires the provider registration event; get() is called here, so both particle types
 * must already be registered by then.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.client.particle.LightningcrackleLongParticle;
import net.zalritia.stormsofthewild.client.particle.LightningcrackleParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StormsOfTheWildModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), LightningcrackleParticle::provider);
		event.registerSpriteSet(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE_LONG.get(), LightningcrackleLongParticle::provider);
	}
}
