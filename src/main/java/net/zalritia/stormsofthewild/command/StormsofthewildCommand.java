/*
 * Registers the /stormsofthewild command for sources with permission level 2 or higher. Running it
 * hands the source's level, position and entity to OpenConfigMenuProcedure.
 */
package net.zalritia.stormsofthewild.command;

import net.zalritia.stormsofthewild.procedures.OpenConfigMenuProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class StormsofthewildCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("stormsofthewild").requires(s -> s.hasPermission(2)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			// This is null when the source is not an entity, such as the server console, and it is
			// passed on unchecked.
			Entity entity = arguments.getSource().getEntity();
			OpenConfigMenuProcedure.execute(world, x, y, z, entity);
			// The command returns 0 whatever the procedure did, so it reports no success count.
			return 0;
		}));
	}
}
