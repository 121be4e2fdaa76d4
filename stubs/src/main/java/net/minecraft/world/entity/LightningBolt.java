// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;

// Strikes on its first tick: unless visual only, each entity within 3 blocks gets the struck-by-lightning event and, if it is not cancelled, is hit.
public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<LightningBolt> type, Level level) {
		super(type, level);
	}

	public void setVisualOnly(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	public void m_20874_(boolean visualOnly) {
		setVisualOnly(visualOnly);
	}

	public boolean isVisualOnly() {
		return visualOnly;
	}

	@Override
	public void tick() {
		if (!visualOnly && !level().isClientSide()) {
			for (Entity entity : level().getEntitiesOfClass(Entity.class, new AABB(position(), position()).inflate(3), e -> e != this && !(e instanceof LightningBolt))) {
				if (!NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity)).isCanceled())
					entity.thunderHit(this);
			}
		}
		discard();
	}
}
