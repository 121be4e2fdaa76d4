// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public class Entity {
	private final EntityType<?> type;
	private Level level;
	public double x, y, z;
	public float yRot;
	public boolean wasTouchingWater, wasEyeInWater, removed;
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	public final UUID uuid = UUID.randomUUID();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double m_20185_() {
		return getX();
	}

	public double m_20186_() {
		return getY();
	}

	public double m_20189_() {
		return getZ();
	}

	public Level level() {
		return level;
	}

	public Level m_9236_() {
		return level();
	}

	public EntityType<?> getType() {
		return type;
	}

	public EntityType<?> m_6095_() {
		return getType();
	}

	public float getYRot() {
		return yRot;
	}

	public float m_146908_() {
		return getYRot();
	}

	public boolean isInWater() {
		return wasTouchingWater;
	}

	public boolean m_20069_() {
		return isInWater();
	}

	public boolean isUnderWater() {
		return wasEyeInWater;
	}

	public boolean m_5842_() {
		return isUnderWater();
	}

	public void moveTo(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(Vec3 pos) {
		moveTo(pos.x(), pos.y(), pos.z());
	}

	public void m_20219_(Vec3 pos) {
		moveTo(pos);
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public double distanceToSqr(Vec3 pos) {
		return position().distanceToSqr(pos);
	}

	public double m_20238_(Vec3 pos) {
		return distanceToSqr(pos);
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public String getScoreboardName() {
		return uuid.toString();
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.INSTANCE;
	}

	/**
	 * Does nothing here; the game's tick updates water state, fire and more, so wasTouchingWater
	 * and wasEyeInWater change only when set directly here.
	 */
	public void tick() {
	}

	// Struck by a lightning bolt that the struck-by-lightning event did not cancel.
	public void thunderHit(LightningBolt bolt) {
	}

	public void discard() {
		removed = true;
	}
}
