/*
 * Runs a timed lightning sequence on an entity whose persistent MobStrike_Allowed flag is true.
 * Each call bumps a per-entity counter kept in persistent data. At set counter values it plays a
 * rising crackle near head height and calls MobParticlesProcedure. At 200 it awards advancements,
 * spawns five lightning bolts at the entity and clears both counter and flag. The tick handler
 * feeds every player through it, the public overload accepts any entity, and while the flag is
 * false the counter stays at zero.
 */
package net.zalritia.stormsofthewild.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ItemLightningStrikeProcedure {
	/**
	 * Runs after each player tick, passing the player's own position as the centre later used to
	 * find nearby players at the strike.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * The x, y, z given here serve only as the centre of the 16-block search at the strike; sounds
	 * and bolts follow the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no persistent data to read, so nothing runs.
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128471_("MobStrike_Allowed")) {
			// The counter is read, raised by one and written back under the same key, so it counts
			// calls per entity, one per tick when driven by the tick handler.
			entity.getPersistentData().m_128347_("MobLightning_Timer", entity.getPersistentData().m_128459_("MobLightning_Timer") + 1);
			// Fixed first cue: the first call takes the counter to 1, so on the second call the
			// first crackle plays at pitch 0.95 and particles spawn.
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == 2) {
				if (world instanceof Level _level) {
					// One branch broadcasts playSound with no excluded player and the other plays
					// the sound locally, chosen by the level's side flag; the same pair repeats
					// for every cue below.
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 0.95f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 0.95f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			// Each window draws a fresh random value from its bounds on every call, so a cue fires
			// only when that call's draw equals the counter; at counter 27 it needs a draw of 27
			// and at 28 a draw of 28, so how often a window sounds depends on those draws.
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 27, 28)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 0.95f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 0.95f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			// Pitch climbs across the windows: 0.95 through 28, 1.0 for 59 to 81, 1.02 for 99 to
			// 141, then 1.05 for 147 to 161.
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 59, 61)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 79, 81)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 99, 101)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 119, 121)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 139, 141)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.02f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 147, 149)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.05f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.05f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") == Mth.m_216271_(RandomSource.m_216327_(), 159, 161)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.05f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1, 1.05f, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			// Build-up: every multiple of five from 165 to 200 inclusive plays at volume 1.08,
			// eight calls in all, and the cue at 200 lands on the same call as the strike.
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") >= 165 && entity.getPersistentData().m_128459_("MobLightning_Timer") <= 200 && entity.getPersistentData().m_128459_("MobLightning_Timer") % 5 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY() + 1.8, entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1.08f, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY() + 1.8, entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, 1.08f, 1, false);
					}
				}
				MobParticlesProcedure.execute(world, entity);
			}
			// Any counter value of 200 or more triggers the strike, and the reset at the end of
			// this block means a new sequence needs another 200 calls.
			if (entity.getPersistentData().m_128459_("MobLightning_Timer") >= 200) {
				// Only a ServerPlayer whose conductive_count in the PLAYER_VARIABLES data is
				// exactly 6 gets whatdidyouexpect; a count of 5 or 7 gets nothing here.
				if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count == 6 && entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("storms_of_the_wild:whatdidyouexpect"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// Each criterion listed by the progress is awarded in turn, and the loop is
					// skipped when the progress already reports done; the two grants below follow
					// the same pattern.
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				// Only an item entity has a real stack here; any other entity is tested with the
				// fallback ItemStack constant against the conductive_item tag.
				if ((entity instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_204117_(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Collects every entity in a box reaching 16 blocks each way from (x, y,
						// z), ordered by distance to that centre; only players among them are
						// rewarded.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(16), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player) {
								// Every player in range gets that_was_shocking, but only when it
								// is a ServerPlayer, since the grant needs its advancement
								// tracker.
								if (entityiterator instanceof ServerPlayer _player) {
									Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("storms_of_the_wild:that_was_shocking"));
									AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
									if (!_ap.m_8193_()) {
										for (String criteria : _ap.m_8219_())
											_player.m_8960_().m_135988_(_adv, criteria);
									}
								}
								// When the item entity holds the item form of the block in
								// Blocks.f_152587_, the same player also gets wait.
								if (Blocks.f_152587_.m_5456_() == (entity instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41720_()) {
									if (entityiterator instanceof ServerPlayer _player) {
										Advancement _adv = _player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse("storms_of_the_wild:wait"));
										AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
										if (!_ap.m_8193_()) {
											for (String criteria : _ap.m_8219_())
												_player.m_8960_().m_135988_(_adv, criteria);
										}
									}
								}
							}
						}
					}
				}
				// Bolts spawn only on a ServerLevel, at the block position holding the entity;
				// this first one is spawned unchanged.
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
					_level.m_7967_(entityToSpawn);
				}
				// Each of these four bolts first gets m_20874_(true), so only the bolt above keeps
				// the default for that setting.
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				// Resetting the counter and clearing the flag ends the sequence; the next one runs
				// only when MobStrike_Allowed is true again, counting up from 1.
				entity.getPersistentData().m_128347_("MobLightning_Timer", 0);
				entity.getPersistentData().m_128379_("MobStrike_Allowed", false);
			}
		} else {
			// While the flag is false the counter is held at zero, so each new sequence starts
			// from a fresh count.
			entity.getPersistentData().m_128347_("MobLightning_Timer", 0);
		}
	}
}
