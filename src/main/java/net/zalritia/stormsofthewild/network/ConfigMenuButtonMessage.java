/*
 * Carries a config-menu button press from client to server and runs the matching setting procedure
 * there. registerMessage hooks TYPE, STREAM_CODEC and handleData into the mod's network at common
 * setup; handleData moves the work onto the server thread, and handleButtonAction checks the open
 * menu and chunk before dispatching on buttonID.
 */
package net.zalritia.stormsofthewild.network;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.zalritia.stormsofthewild.procedures.GUINextPageProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleCondItemsProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleCondMobsProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleCondPlayerProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleDurabilityCostProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleStormcallerStormsProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleStrikeEffectProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleTempFilterProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleTrueDamageProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleWaterAmpProcedure;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenuMenu;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ConfigMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ConfigMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", "config_menu_buttons"));
	/**
	 * The encoder writes buttonID, x, y, z in that order; Java evaluates constructor arguments
	 * left to right, so the four readInt calls fill the fields in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ConfigMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ConfigMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ConfigMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	public Type<ConfigMenuButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ConfigMenuButtonMessage message, final IPayloadContext context) {
		// Client-bound copies are ignored; only the server acts on a press.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Work runs on the main game thread instead of the network thread; if it throws, the
			// sender is disconnected with the exception's message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// A press is dropped unless the sender currently has a ConfigMenuMenu open.
		if (!(entity.containerMenu instanceof ConfigMenuMenu))
			return;
		// blockToSectionCoord divides by 16 rounding down, so x = 35, z = -1 checks chunk (2, -1);
		// a press whose position lies in an unloaded chunk does nothing.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Several IDs call the same procedure: 0 and 2, 1 and 3, 4 and 7, 5 and 8, 6 and 13, 9 and
		// 10, 11 and 12, 14 and 15, 16 and 17; IDs outside 0 to 18 have no effect.
		if (buttonID == 0) {
			ToggleCondPlayerProcedure.execute(world);
		}
		if (buttonID == 1) {
			ToggleCondMobsProcedure.execute(world);
		}
		if (buttonID == 2) {
			ToggleCondPlayerProcedure.execute(world);
		}
		if (buttonID == 3) {
			ToggleCondMobsProcedure.execute(world);
		}
		if (buttonID == 4) {
			ToggleCondItemsProcedure.execute(world);
		}
		if (buttonID == 5) {
			ToggleStormcallerStormsProcedure.execute(world);
		}
		if (buttonID == 6) {
			ToggleTrueDamageProcedure.execute(world);
		}
		if (buttonID == 7) {
			ToggleCondItemsProcedure.execute(world);
		}
		if (buttonID == 8) {
			ToggleStormcallerStormsProcedure.execute(world);
		}
		if (buttonID == 9) {
			ToggleDurabilityCostProcedure.execute(world);
		}
		if (buttonID == 10) {
			ToggleDurabilityCostProcedure.execute(world);
		}
		if (buttonID == 11) {
			ToggleWaterAmpProcedure.execute(world);
		}
		if (buttonID == 12) {
			ToggleWaterAmpProcedure.execute(world);
		}
		if (buttonID == 13) {
			ToggleTrueDamageProcedure.execute(world);
		}
		if (buttonID == 14) {
			ToggleTempFilterProcedure.execute(world);
		}
		if (buttonID == 15) {
			ToggleTempFilterProcedure.execute(world);
		}
		if (buttonID == 16) {
			ToggleStrikeEffectProcedure.execute(world);
		}
		if (buttonID == 17) {
			ToggleStrikeEffectProcedure.execute(world);
		}
		// Button 18 is the only one that passes the position and the player along; every other
		// button hands its procedure just the world.
		if (buttonID == 18) {
			GUINextPageProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		StormsOfTheWildMod.addNetworkMessage(TYPE, STREAM_CODEC, ConfigMenuButtonMessage::handleData);
	}
}
