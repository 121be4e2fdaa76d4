/*
 * Runs after every player tick and, while the player's stormcaller_cooldown flag is set, adds one
 * to stormcaller_cooldown_timer. Once the count reaches a threshold and the item stored in
 * horn_used is not already on the player's item cooldown, it puts that item on cooldown and clears
 * both the timer and the flag. Each threshold is paired with a cooldown length, and both pairs sum
 * to 3000 ticks: 1060 + 1940 and 1200 + 1800.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class StormcallerCooldownProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; the shared body never reads the event argument.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// While the flag is false nothing changes, so the timer stays at the value it had when it
		// was last reset.
		if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).stormcaller_cooldown) {
			{
				StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
				_vars.stormcaller_cooldown_timer = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).stormcaller_cooldown_timer + 1;
				_vars.markSyncDirty();
			}
			// At a count of 1060, if the horn item is free, it gets 1940 ticks of cooldown and the
			// timer resets to 0. The 1200 check below then sees 0 and is skipped in the same tick.
			if (1060 <= (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).stormcaller_cooldown_timer) {
				// For an entity that is not a Player this test is true, so the timer and flag are
				// cleared without any cooldown being added.
				if (!(entity instanceof Player _plcdp0 && _plcdp0.getCooldowns().isOnCooldown((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).horn_used.getItem()))) {
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).horn_used.getItem(), 1940);
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.stormcaller_cooldown_timer = 0;
						_vars.markSyncDirty();
					}
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.stormcaller_cooldown = false;
						_vars.markSyncDirty();
					}
				}
			}
			// A count of 1200 or more is reached only when the item was still on cooldown at every
			// earlier check from 1060 on. The timer keeps growing until the item is free, and then
			// the shorter 1800-tick cooldown applies.
			if (1200 <= (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).stormcaller_cooldown_timer) {
				if (!(entity instanceof Player _plcdp0 && _plcdp0.getCooldowns().isOnCooldown((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).horn_used.getItem()))) {
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).horn_used.getItem(), 1800);
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.stormcaller_cooldown_timer = 0;
						_vars.markSyncDirty();
					}
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.stormcaller_cooldown = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
