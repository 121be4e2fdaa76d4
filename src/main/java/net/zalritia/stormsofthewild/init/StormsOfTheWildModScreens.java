/*
 * On the client, attaches a screen constructor to each of the two config menu types when menu
 * screens are registered, so opening either menu shows its matching screen; it also declares a
 * callback for pushing a named element's state into a screen.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.client.gui.ConfigMenu2Screen;
import net.zalritia.stormsofthewild.client.gui.ConfigMenuScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StormsOfTheWildModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(StormsOfTheWildModMenus.CONFIG_MENU.get(), ConfigMenuScreen::new);
		event.register(StormsOfTheWildModMenus.CONFIG_MENU_2.get(), ConfigMenu2Screen::new);
	}

	/**
	 * The element type is an int code and the state is an untyped Object, so an implementer must
	 * cast it to whatever that element expects.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
