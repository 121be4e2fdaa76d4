/*
 * Client-to-server packet that reports which button was pressed on the second config screen, along
 * with the block position the menu was opened at. The codec writes buttonID, x, y and z as four
 * ints and reads them back in that order. On the server, handleData moves the work to the main
 * thread. handleButtonAction then checks that the sender still has that menu open and that the
 * target chunk is loaded before running the matching procedure. registerMessage adds the type to
 * the mod's packet table during common setup.
 */
package net.zalritia.stormsofthewild.network;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.zalritia.stormsofthewild.procedures.OpenConfigMenuProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleRecoveryProcedure;
import net.zalritia.stormsofthewild.procedures.ToggleRodsProcedure;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenu2Menu;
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
public record ConfigMenu2ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ConfigMenu2ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", "config_menu_2_buttons"));
	/**
	 * The field order in this writer must match the order of the constructor arguments in the
	 * reader below, or the values come back shuffled.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ConfigMenu2ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ConfigMenu2ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ConfigMenu2ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	public Type<ConfigMenu2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ConfigMenu2ButtonMessage message, final IPayloadContext context) {
		// Packets arriving on the client are ignored; only the server acts on button presses.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork runs the action on the main server thread. If it fails, exceptionally
			// disconnects the sender with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// Drops the packet unless the sender currently has ConfigMenu2Menu open, so a button press
		// cannot reach these procedures from any other screen.
		if (!(entity.containerMenu instanceof ConfigMenu2Menu))
			return;
		// blockToSectionCoord divides by 16 and rounds down; for example, x = 37 gives chunk 2 and
		// x = -1 gives chunk -1. Positions in unloaded chunks are ignored.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Buttons 0 and 1 both run the recovery toggle and 3 and 4 both run the rods toggle.
		// Button 5 opens the config menu at x, y, z. Id 2 and any other value do nothing, and at
		// most one branch matches.
		if (buttonID == 0) {
			ToggleRecoveryProcedure.execute(world);
		}
		if (buttonID == 1) {
			ToggleRecoveryProcedure.execute(world);
		}
		if (buttonID == 3) {
			ToggleRodsProcedure.execute(world);
		}
		if (buttonID == 4) {
			ToggleRodsProcedure.execute(world);
		}
		if (buttonID == 5) {
			OpenConfigMenuProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Puts this type in the mod's packet table; this must happen before the mod registers
		// networking, or addNetworkMessage throws.
		StormsOfTheWildMod.addNetworkMessage(TYPE, STREAM_CODEC, ConfigMenu2ButtonMessage::handleData);
	}
}
