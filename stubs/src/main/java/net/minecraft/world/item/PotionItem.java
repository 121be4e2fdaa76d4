// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

// Drinking: the potion's effects are given at once and the stack is used up.
public class PotionItem extends Item {
	public PotionItem(Properties properties) {
		super(properties);
	}

	@Override
	public void use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
		if (contents != null && !level.isClientSide())
			for (MobEffectInstance effect : contents.getAllEffects())
				player.addEffect(new MobEffectInstance(effect));
		stack.shrink(1);
	}
}
