/*
 * Registers a beneficial mob effect with a fixed colour value and no further behaviour.
 */
package net.zalritia.stormsofthewild.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class UnshockableMobEffect extends MobEffect {
	public UnshockableMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697729);
	}

}
