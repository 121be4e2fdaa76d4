// Stand-in for the game's class of this name (stubs/).
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import java.util.concurrent.CompletableFuture;

// Each payload is encoded with its registered codec, queued, and decoded and handled by the other side when it handles its messages.
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		ServerPlayer sender = Minecraft.getInstance().serverPlayer;
		byte[] data = encode(payload);
		// Queues the payload on the server's inbound list in the same process instead of sending
		// it over a connection.
		sender.server.inbound.add(() -> deliver(payload.type(), data, new Context(PacketFlow.SERVERBOUND, sender, sender.connection)));
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		byte[] data = encode(payload);
		player.sendToClient(client -> deliver(payload.type(), data, new Context(PacketFlow.CLIENTBOUND, client.player, client.getConnection().connection)));
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
		level.players().forEach(player -> sendToPlayer(player, payload));
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		// Reaches only the overworld's players, unlike NeoForge, which sends to every connected
		// player.
		sendToPlayersInDimension(MinecraftServer.current.overworld(), payload);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> PayloadRegistrar.Registered<T> registered(CustomPacketPayload.Type<?> type) {
		PayloadRegistrar.Registered<T> registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.PAYLOADS.get(type.id());
		if (registered == null)
			throw new IllegalStateException("Unregistered payload: " + type.id());
		return registered;
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> byte[] encode(T payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		PacketDistributor.<T>registered(payload.type()).codec().encode(buffer, payload);
		return ByteBufUtil.getBytes(buffer.source);
	}

	private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<?> type, byte[] data, Context context) {
		PayloadRegistrar.Registered<T> registered = registered(type);
		registered.handler().handle(registered.codec().decode(new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data))), context);
	}

	private record Context(PacketFlow flow, Player player, Connection connection) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (RuntimeException e) {
				return CompletableFuture.failedFuture(e);
			}
		}
	}
}
