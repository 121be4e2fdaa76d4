/*
 * Runs once per player after each player tick. If the player's helmet has the thunder_helm
 * enchantment, or all four armor slots hold items tagged insulating_armor, it keeps the
 * unshockable effect on the player. While the player is Dazed, a shader_timer score steps a shader
 * score through stages and then clears the daze. During thunderstorms it counts ticks in a
 * search_rods score and periodically calls LookForRodProcedure. All state lives in scoreboard
 * objectives, created on demand and keyed by the player's scoreboard name, and in the player's
 * attached variables.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMobEffects;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ApplyUnshockableProcedure {
	/**
	 * Fires for the ticking player, so world and entity always come from the same player; the
	 * isClientSide check below keeps client ticks from adding the effect.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for other callers that have no event; the body never reads the event, so this
	 * behaves like the tick path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Non-player entities are ignored, so no scores or variables are touched for mobs.
		if (entity instanceof Player) {
			// Any nonzero thunder_helm level on the head item is enough on its own; getOrThrow
			// throws if the enchantment registry has no such key.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("storms_of_the_wild:thunder_helm")))) != 0) {
				// The effect lasts 1 tick at amplifier 0, ambient, with particles hidden. It is
				// re-added on each tick the condition holds, skipped while an instance is still
				// active, and lapses soon after the condition stops.
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(StormsOfTheWildModMobEffects.UNSHOCKABLE)))
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						_entity.addEffect(new MobEffectInstance(StormsOfTheWildModMobEffects.UNSHOCKABLE, 1, 0, true, false));
					}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("stormsofthewild:insulating_armor")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
							.is(ItemTags.create(ResourceLocation.parse("stormsofthewild:insulating_armor")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
							.is(ItemTags.create(ResourceLocation.parse("stormsofthewild:insulating_armor")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
							.is(ItemTags.create(ResourceLocation.parse("stormsofthewild:insulating_armor")))) {
				// Same grant, reached only when the helmet lacks the enchantment and every armor
				// slot passes the insulating_armor tag test; an empty slot fails it.
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(StormsOfTheWildModMobEffects.UNSHOCKABLE)))
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						_entity.addEffect(new MobEffectInstance(StormsOfTheWildModMobEffects.UNSHOCKABLE, 1, 0, true, false));
					}
			}
			// While Dazed, shader_timer selects the shader stage: timer 1 to 10 gives 1, 11 to 60
			// gives 2, and 61 or more gives 0 and schedules the end of the daze.
			if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).Dazed) {
				{
					Scoreboard _sc = ((entity)).level().getScoreboard();
					Objective _so = _sc.getObjective("shader_timer");
					if (_so == null)
						_so = _sc.addObjective("shader_timer", ObjectiveCriteria.DUMMY, Component.literal("shader_timer"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Incrementing before the stage checks means the first dazed tick reads 1, not
					// 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(getEntityScore("shader_timer", entity) + 1);
				}
				if (getEntityScore("shader_timer", entity) <= 10) {
					// Writes only when the stage changes, so the score is not rewritten every
					// tick.
					if (getEntityScore("shader", entity) != 1) {
						{
							Scoreboard _sc = ((entity)).level().getScoreboard();
							Objective _so = _sc.getObjective("shader");
							if (_so == null)
								_so = _sc.addObjective("shader", ObjectiveCriteria.DUMMY, Component.literal("shader"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(1);
						}
					}
				} else if (((10 < (getEntityScore("shader_timer", entity)))
						&& (((getEntityScore("shader_timer", entity)) <= 60)))) {
					if (getEntityScore("shader", entity) != 2) {
						{
							Scoreboard _sc = ((entity)).level().getScoreboard();
							Objective _so = _sc.getObjective("shader");
							if (_so == null)
								_so = _sc.addObjective("shader", ObjectiveCriteria.DUMMY, Component.literal("shader"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(2);
						}
					}
				} else if (60 < (getEntityScore("shader_timer", entity))) {
					{
						Scoreboard _sc = ((entity)).level().getScoreboard();
						Objective _so = _sc.getObjective("shader");
						if (_so == null)
							_so = _sc.addObjective("shader", ObjectiveCriteria.DUMMY, Component.literal("shader"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(0);
					}
					// Passes a delay of 2 to queueServerWork; the job zeroes the timer and clears
					// Dazed. Until it runs, Dazed stays true, so the timer keeps rising and this
					// branch can run again.
					StormsOfTheWildMod.queueServerWork(2, () -> {
						{
							Scoreboard _sc = ((entity)).level().getScoreboard();
							Objective _so = _sc.getObjective("shader_timer");
							if (_so == null)
								_so = _sc.addObjective("shader_timer", ObjectiveCriteria.DUMMY, Component.literal("shader_timer"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(0);
						}
						{
							StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
							_vars.Dazed = false;
							_vars.markSyncDirty();
						}
					});
				}
			} else if (0 < (getEntityScore("shader_timer", entity))) {
				{
					Scoreboard _sc = ((entity)).level().getScoreboard();
					Objective _so = _sc.getObjective("shader_timer");
					if (_so == null)
						_so = _sc.addObjective("shader_timer", ObjectiveCriteria.DUMMY, Component.literal("shader_timer"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// When Dazed is false but the timer is still above 0, zeroing it makes the
					// next daze start again at stage 1.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(0);
				}
			}
			// The search runs only with the map-wide toggle_rods on and the level both raining and
			// thundering. In every other case rod_nearby is cleared, so it never stays true
			// outside such a storm.
			if ((StormsOfTheWildModVariables.MapVariables.get(world)).toggle_rods) {
				if (true == world.getLevelData().isRaining()) {
					if (true == world.getLevelData().isThundering()) {
						{
							Scoreboard _sc = ((entity)).level().getScoreboard();
							Objective _so = _sc.getObjective("search_rods");
							if (_so == null)
								_so = _sc.addObjective("search_rods", ObjectiveCriteria.DUMMY, Component.literal("search_rods"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							// search_rods counts storm ticks per player. On reaching 100 the
							// search runs and the counter returns to 0, so the search happens once
							// per 100 calls.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(getEntityScore("search_rods", entity) + 1);
						}
						if (getEntityScore("search_rods", entity) >= 100) {
							// The flag is cleared before LookForRodProcedure runs, so only what
							// that call leaves behind survives until the next search.
							if (true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).rod_nearby) {
								{
									StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
									_vars.rod_nearby = false;
									_vars.markSyncDirty();
								}
							}
							LookForRodProcedure.execute(world, entity);
							{
								Scoreboard _sc = ((entity)).level().getScoreboard();
								Objective _so = _sc.getObjective("search_rods");
								if (_so == null)
									_so = _sc.addObjective("search_rods", ObjectiveCriteria.DUMMY, Component.literal("search_rods"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so).set(0);
							}
						}
					} else {
						if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).rod_nearby) {
							{
								StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
								_vars.rod_nearby = false;
								_vars.markSyncDirty();
							}
						}
					}
				} else {
					if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).rod_nearby) {
						{
							StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
							_vars.rod_nearby = false;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).rod_nearby) {
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.rod_nearby = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for the player if none exists yet, starting at 0, and its value is returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int result = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			result = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return result;
	}
}
