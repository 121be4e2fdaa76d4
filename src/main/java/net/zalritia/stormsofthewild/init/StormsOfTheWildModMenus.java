/*
 * Declares the mod's two menu types, config_menu and config_menu_2, in a deferred register under
 * the mod's namespace. Each type is built from its menu class's constructor through
 * IMenuTypeExtension, so whoever opens the menu can send extra data to the client in a buffer.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenu2Menu;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenuMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModMenus {
	/**
	 * The holders below stay unresolved until this register is registered on the mod's event bus.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, StormsOfTheWildMod.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<ConfigMenuMenu>> CONFIG_MENU = REGISTRY.register("config_menu", () -> IMenuTypeExtension.create(ConfigMenuMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ConfigMenu2Menu>> CONFIG_MENU_2 = REGISTRY.register("config_menu_2", () -> IMenuTypeExtension.create(ConfigMenu2Menu::new));
}
