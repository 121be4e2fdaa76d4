// Stand-in for the game's class of this name (stubs/).
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
	private GameType gameType = GameType.SURVIVAL;

	public GameType getGameModeForPlayer() {
		return gameType;
	}

	public void changeGameModeForPlayer(GameType gameType) {
		this.gameType = gameType;
	}

	// Using the held item in the air: the right-click event, then the item's own use unless cancelled or cooling down.
	public void useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameType == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem()))
			return;
		if (!NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)).isCanceled())
			stack.getItem().use(level, player, hand);
	}
}
