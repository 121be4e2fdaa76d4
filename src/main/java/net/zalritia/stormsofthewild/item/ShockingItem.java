/*
 * Defines a plain item that stacks to at most one per slot.
 */
package net.zalritia.stormsofthewild.item;

import net.minecraft.world.item.Item;

public class ShockingItem extends Item {
	public ShockingItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
