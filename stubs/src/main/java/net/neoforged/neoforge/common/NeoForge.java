// Stand-in for the game's class of this name (stubs/).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
	// As in NeoForge, the game bus refuses listeners of mod-bus events.
	public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventType -> {
		if (IModBusEvent.class.isAssignableFrom(eventType))
			throw new IllegalArgumentException(eventType.getSimpleName() + " is a mod bus event and cannot be listened to on the game bus");
	}).build();
}
