/*
 * Bootstraps the mod and gives the rest of it two shared services. The constructor subscribes this
 * instance to the game event bus, which reaches its tick method, and attaches each deferred
 * registry and the attachment types to the mod bus so their entries are created during loading.
 * Packet types are gathered in MESSAGES through addNetworkMessage; registerNetworking later hands
 * them all to NeoForge and closes the table. queueServerWork lets other code defer a Runnable by a
 * number of server ticks, and tick counts these down after every server tick.
 */
package net.zalritia.stormsofthewild;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModItems;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMenus;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMobEffects;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModParticleTypes;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModPotions;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModSounds;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

@Mod("storms_of_the_wild")
public class StormsOfTheWildMod {
	public static final Logger LOGGER = LogManager.getLogger(StormsOfTheWildMod.class);
	public static final String MODID = "storms_of_the_wild";

	public StormsOfTheWildMod(IEventBus modEventBus) {
		// register(this) binds the instance's @SubscribeEvent methods, here tick, to server tick
		// events on the game bus.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		StormsOfTheWildModSounds.REGISTRY.register(modEventBus);
		StormsOfTheWildModItems.REGISTRY.register(modEventBus);
		StormsOfTheWildModParticleTypes.REGISTRY.register(modEventBus);
		StormsOfTheWildModMobEffects.REGISTRY.register(modEventBus);
		StormsOfTheWildModPotions.REGISTRY.register(modEventBus);
		StormsOfTheWildModMenus.REGISTRY.register(modEventBus);
		StormsOfTheWildModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Set once registerNetworking has copied MESSAGES into the registrar; an entry added later
	 * would never reach it, so addNetworkMessage throws instead.
	 */
	private static boolean networkingRegistered = false;
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Keeps a payload's codec with its handler so both can be registered later under the type key.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Must be called before registerNetworking runs. Adding the same id twice keeps only the later
	 * codec and handler, because put replaces the entry.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts drop the wildcard types so playBidirectional accepts the stored codec and
		// handler. Every type is registered for both directions, so each handler checks the packet
		// flow itself.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Each Tuple holds an action and its remaining tick count, which tick lowers in place. A
	 * concurrent queue lets work be added while tick iterates without a
	 * ConcurrentModificationException.
	 */
	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * For example, queueServerWork(20, r) runs r in the tick handler of the 20th server tick after
	 * the call.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due actions are collected during the countdown and run only afterwards. Work they queue
		// is therefore not counted down until the next tick. removeAll drops only the entries that
		// have already run.
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getA().run());
		workQueue.removeAll(actions);
	}
}
