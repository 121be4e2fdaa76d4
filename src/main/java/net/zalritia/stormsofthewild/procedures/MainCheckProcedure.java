/*
 * Works out, for one entity, how conductive it counts as for lightning, stores the result in its
 * PLAYER_VARIABLES attachment, and sets roll_allowed from it. Spectators, entities outside the
 * Overworld, places with no sky above, and recovering or rod-protected entities all get a count of
 * zero. Entities in the conductive_entities tag get a fixed 7. Any other entity gets one point for
 * each of six worn or held slots whose item is in the conductive_item tag, and a per-slot flag is
 * set for each. ParticlesProcedure later reads the count and flags. Every write calls
 * markSyncDirty so the changed values are synced.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MainCheckProcedure {
	/**
	 * A null entity returns before any variable is written, so roll_allowed keeps its earlier
	 * value.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// getEntityGameType gives null for non-players, and null never equals SPECTATOR, so mobs
		// and other entities always go on to the checks below.
		if (!((getEntityGameType(entity) == GameType.SPECTATOR ? true : false))) {
			if (Level.OVERWORLD == entity.level().dimension()) {
				// With the temperature filter on, only temperate biomes (0.15 to 1.0) allow conductivity
				if ((StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Temperature_Lightning_Filter != false) ? (!(0.15 < (((world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))).value().getBaseTemperature()) * 100 / 100.0)
						&& (((world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))).value().getBaseTemperature()) * 100 / 100.0) < 1)) : false) {
					{
						// Reached only with the filter on and a base temperature outside the open
						// range: 0.15 itself or 1.0 itself resets the count, while 0.8 passes on.
						// The times-100, divide-by-100.0 step only widens the float to a double.
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.conductive_count = 0.0;
						_vars.markSyncDirty();
					}
				} else if ((world.canSeeSkyFromBelowWater(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())))) {
					// The condition is true when lightning_recovery or rod_nearby is true; for
					// example recovery false and rod_nearby true gives (true && false) == false,
					// so the count is cleared.
					if (((!(entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).lightning_recovery) && !(entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).rod_nearby) == false) {
						{
							StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
							_vars.conductive_count = 0.0;
							_vars.markSyncDirty();
						}
					} else if ((entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stormsofthewild:conductive_entities")))) {
						{
							// A tagged entity type gets a flat 7 without any slot checks, so its
							// per-slot flags keep whatever values they had.
							StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
							_vars.conductive_count = 7.0;
							_vars.markSyncDirty();
						}
					} else {
						// Non-living entities fall back to ItemStack.EMPTY, which is in no item
						// tag, so each slot takes the else branch. A match adds one to the stored
						// count rather than to zero: from 0, a tagged helmet and a tagged
						// main-hand item give 2.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.HelmetConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								// Clearing the flag on a miss stops ParticlesProcedure drawing at
								// this slot on later calls.
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.HelmetConductive = false;
								_vars.markSyncDirty();
							}
						}
						// The same add-or-clear step repeats for chest, legs, feet and both hands,
						// each with its own flag.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.ChestplateConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.ChestplateConductive = false;
								_vars.markSyncDirty();
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.PantsConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.PantsConductive = false;
								_vars.markSyncDirty();
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.BootsConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.BootsConductive = false;
								_vars.markSyncDirty();
							}
						}
						// The hands are read with getMainHandItem and getOffhandItem rather than
						// through an equipment slot, but they are scored the same way.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.MainHandConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.MainHandConductive = false;
								_vars.markSyncDirty();
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.conductive_count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count + 1;
								_vars.OffHandConductive = true;
								_vars.markSyncDirty();
							}
						} else {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.OffHandConductive = false;
								_vars.markSyncDirty();
							}
						}
					}
				} else {
					{
						// No view of the sky from this block position means no conductivity.
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.conductive_count = 0.0;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					// Every dimension other than the Overworld clears the count.
					StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
					_vars.conductive_count = 0.0;
					_vars.markSyncDirty();
				}
			}
		} else {
			{
				// Spectators are cleared, so they never get roll_allowed.
				StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
				_vars.conductive_count = 0.0;
				_vars.markSyncDirty();
			}
		}
		// This runs on every non-null path, so roll_allowed always matches the count just stored:
		// 0 gives false and any positive count, such as 1 or 7, gives true.
		if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count > 0) {
			{
				StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
				_vars.roll_allowed = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
				_vars.roll_allowed = false;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Server players are read from their game-mode manager. Client-side players are looked up in
	 * the connection's player list by profile id. Anything else, or a player not in that list,
	 * gives null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player && entity.level().isClientSide()) {
			// The Minecraft client singleton is used only after isClientSide is confirmed, so
			// server-side entities never reach this lookup.
			PlayerInfo _playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(((Player) entity).getGameProfile().getId());
			if (_playerInfo != null)
				return _playerInfo.getGameMode();
		}
		return null;
	}
}
