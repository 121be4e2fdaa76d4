/*
 * Registers the mod's one item, "shocking", under the storms_of_the_wild namespace; SHOCKING
 * resolves only after REGISTRY has run its registration on the mod event bus.
 */
package net.zalritia.stormsofthewild.init;

import net.zalritia.stormsofthewild.item.ShockingItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StormsOfTheWildModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("storms_of_the_wild");
	public static final DeferredItem<Item> SHOCKING = REGISTRY.register("shocking", ShockingItem::new);
}
