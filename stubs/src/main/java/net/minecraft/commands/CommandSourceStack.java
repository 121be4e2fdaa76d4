// Stand-in for the game's class of this name (stubs/).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel) {
	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * Only player sources get the message here, and it is not shown in the game's red.
	 */
	public void sendFailure(Component message) {
		if (entity instanceof ServerPlayer player)
			player.sendSystemMessage(message);
	}
}
