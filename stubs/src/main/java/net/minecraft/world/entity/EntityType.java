// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

import java.util.function.BiFunction;

public class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", LightningBolt::new);
	public static final EntityType<LightningBolt> f_20465_ = LIGHTNING_BOLT;
	public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new);
	public static final EntityType<Mob> IRON_GOLEM = register("iron_golem", Mob::new);
	/**
	 * A null factory makes create throw here, though the game can create item entities.
	 */
	public static final EntityType<Entity> ITEM = register("item", null);
	public static final EntityType<Entity> PLAYER = register("player", null);
	private final BiFunction<EntityType<T>, Level, T> factory;

	private EntityType(BiFunction<EntityType<T>, Level, T> factory) {
		this.factory = factory;
	}

	private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
		EntityType<T> type = new EntityType<>(factory);
		BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse(name), type);
		return type;
	}

	public T create(Level level) {
		return factory.apply(this, level);
	}

	public T m_20615_(Level level) {
		return create(level);
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		return tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return is(tag);
	}
}
