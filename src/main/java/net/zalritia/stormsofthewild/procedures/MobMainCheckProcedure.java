/*
 * Works out how exposed an entity is to lightning and stores the result in the entity's persistent
 * data. During rain with thunder in the overworld, an entity under open sky may become conductive,
 * as long as the world's temperature filter is off or the biome temperature at its block lies
 * strictly between 0.15 and 1.0. Entity types tagged conductive_entities get a fixed
 * MobConductive_Count of 7. Other entities get one added per armor or hand slot holding a
 * conductive_item, plus a boolean per slot. Every other case writes a count of 0, and
 * MobRoll_Allowed is then set from whether the count is above zero; MobParticlesProcedure reads
 * these same keys.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MobMainCheckProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both weather checks on the level data must hold, so a clear or rain-only sky always ends
		// in the outermost else and a count of 0.
		if (world.m_6106_().m_6534_() && world.m_6106_().m_6533_()) {
			// Only the overworld dimension key qualifies; an entity in any other dimension gets a
			// count of 0 below.
			if (Level.f_46428_ == entity.m_9236_().m_46472_()) {
				// With the toggle on, a biome temperature outside the open range (0.15, 1.0)
				// zeroes the count: 0.8 moves on to the sky check, while exactly 0.15, exactly 1.0
				// or 2.0 land here. With the toggle off, temperature is not consulted at all.
				if (false != StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Temperature_Lightning_Filter
						&& !(0.15 < ((world
								.m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))
								.m_203334_()).m_47554_() * 100.0F) / 100.0
								&& ((world
										.m_204166_(
												BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))
										.m_203334_()).m_47554_() * 100.0F) / 100.0 < 1.0)) {
					entity.getPersistentData().m_128347_("MobConductive_Count", 0.0);
				} else if (world
						.m_46861_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))) {
					// Reached only when the entity's block can see the sky. A tagged entity type
					// gets the fixed count 7, which MobParticlesProcedure matches exactly for its
					// strongest effect; in that case the per-slot flags keep whatever values they
					// last had.
					if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
							ResourceLocation.parse("stormsofthewild:conductive_entities")))) {
						entity.getPersistentData().m_128347_("MobConductive_Count", 7.0);
					} else {
						// For a non-living entity every slot test uses the empty stack, which
						// carries no tag, so all its slot flags become false. Each of the six slot
						// checks adds one to the count already stored, so a mob with a conductive
						// helmet and a conductive sword gains 2 on this call.
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							// Each slot flag is written true or false on every pass through this
							// branch, so the particle procedure can place sparks at exactly the
							// slots that matched this time.
							entity.getPersistentData().m_128379_("MobHelmetConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobHelmetConductive", false);
						}
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							entity.getPersistentData().m_128379_("MobChestplateConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobChestplateConductive", false);
						}
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							entity.getPersistentData().m_128379_("MobPantsConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobPantsConductive", false);
						}
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							entity.getPersistentData().m_128379_("MobBootsConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobBootsConductive", false);
						}
						// The hands are read through the held-item getters instead of an
						// EquipmentSlot, but the tag test and the flag handling work the same way
						// as for the armor slots.
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							entity.getPersistentData().m_128379_("MobMainHandConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobMainHandConductive", false);
						}
						if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : ItemStack.f_41583_)
								.m_204117_(
										ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
							entity.getPersistentData().m_128347_("MobConductive_Count",
									(entity.getPersistentData().m_128459_("MobConductive_Count") + 1.0));
							entity.getPersistentData().m_128379_("MobOffHandConductive", true);
						} else {
							entity.getPersistentData().m_128379_("MobOffHandConductive", false);
						}
					}
				} else {
					entity.getPersistentData().m_128347_("MobConductive_Count", 0.0);
				}
			} else {
				entity.getPersistentData().m_128347_("MobConductive_Count", 0.0);
			}
		} else {
			entity.getPersistentData().m_128347_("MobConductive_Count", 0.0);
		}
		// This runs after every path, including the early zero resets, so MobRoll_Allowed always
		// reflects the count just computed.
		if (entity.getPersistentData().m_128459_("MobConductive_Count") > 0.0) {
			entity.getPersistentData().m_128379_("MobRoll_Allowed", true);
		} else {
			entity.getPersistentData().m_128379_("MobRoll_Allowed", false);
		}
	}
}
