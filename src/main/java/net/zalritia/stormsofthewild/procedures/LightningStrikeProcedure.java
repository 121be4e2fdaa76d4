/*
 * Drives a charged lightning strike on a player. On each server-side player tick while the
 * Strike_Allowed flag in the player's persistent data is set, it raises Lightning_Timer by one and
 * plays crackle sounds and particles at rising pitch. At 200 ticks it strikes the player's block,
 * may grant an advancement, and clears both the timer and the flag. While the flag is off the
 * timer is held at 0, so every strike counts up from zero.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class LightningStrikeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Only the server side runs the timer, so the persistent data changes on one side only.
		if (!event.getEntity().level().isClientSide())
			execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getBoolean("Strike_Allowed")) {
			entity.getPersistentData().putDouble("Lightning_Timer", (entity.getPersistentData().getDouble("Lightning_Timer") + 1));
			double timer = entity.getPersistentData().getDouble("Lightning_Timer");
			// Each comparison draws a new random number, and the bounds are inclusive. At tick 27
			// there is a one-in-two chance of a crackle, and again at tick 28, so one, both or
			// neither may fire. In the three-value ranges such as 59 to 61, each tick has a
			// one-in-three chance.
			if (timer == 2 || timer == Mth.nextInt(RandomSource.create(), 27, 28))
				crackle(world, entity, 1, 0.95f);
			if (timer == Mth.nextInt(RandomSource.create(), 59, 61) || timer == Mth.nextInt(RandomSource.create(), 79, 81))
				crackle(world, entity, 1, 1);
			if (timer == Mth.nextInt(RandomSource.create(), 99, 101) || timer == Mth.nextInt(RandomSource.create(), 119, 121) || timer == Mth.nextInt(RandomSource.create(), 139, 141))
				crackle(world, entity, 1, 1.02f);
			if (timer == Mth.nextInt(RandomSource.create(), 147, 149) || timer == Mth.nextInt(RandomSource.create(), 159, 161))
				crackle(world, entity, 1, 1.05f);
			// Fires at 165, 170 and so on up to 200, which is eight louder crackles. The last one
			// lands on the same tick as the strike.
			if (timer >= 165 && timer <= 200 && timer % 5 == 0)
				crackle(world, entity, 1.08f, 1);
			if (timer >= 200) {
				// Needs conductive_count to equal exactly 6. Awarding every remaining criterion
				// completes the advancement, and an advancement already done or not found is
				// skipped.
				if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count == 6 && entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("storms_of_the_wild:whatdidyouexpect"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
				// Five bolts land at the bottom centre of the player's block. Only index 0 is a
				// real bolt; the other four are visual only and cause no damage or fire.
				for (int index0 = 0; index0 < 5; index0++) {
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level);
						entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())));
						entityToSpawn.setVisualOnly(index0 > 0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// Clearing the flag makes each permission give one strike; the timer then stays at
				// 0 until the flag is set again elsewhere.
				entity.getPersistentData().putDouble("Lightning_Timer", 0);
				entity.getPersistentData().putBoolean("Strike_Allowed", false);
			}
		} else {
			entity.getPersistentData().putDouble("Lightning_Timer", 0);
		}
	}

	private static void crackle(LevelAccessor world, Entity entity, float volume, float pitch) {
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// Passing null as the player means no one nearby is left out of the sound. It
				// plays 1.8 blocks above the player's feet.
				_level.playSound(null, BlockPos.containing(entity.getX(), (entity.getY() + 1.8), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, volume, pitch);
			} else {
				_level.playLocalSound(entity.getX(), (entity.getY() + 1.8), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:lightning_crackle")), SoundSource.AMBIENT, volume, pitch, false);
			}
		}
		// Every crackle, on either side, also spawns particles for the player through
		// ParticlesProcedure.
		ParticlesProcedure.execute(world, entity);
	}
}
