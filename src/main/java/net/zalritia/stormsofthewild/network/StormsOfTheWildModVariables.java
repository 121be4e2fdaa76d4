/*
 * Holds the mod's three kinds of synced state and keeps clients in step with the server.
 * PlayerVariables is an attachment saved with each player. WorldVariables is saved data kept
 * separately in each dimension. MapVariables is a single saved-data object kept in the overworld's
 * storage and used by every dimension. Server code changes a field and calls markSyncDirty. The
 * tick handlers here then see _syncDirty, send a full copy to the right players and clear the
 * flag. On the client, received copies overwrite the static clientSide objects, which get returns
 * for non-server levels, or the local player's own attachment.
 */
package net.zalritia.stormsofthewild.network;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import java.util.function.Supplier;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class StormsOfTheWildModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, StormsOfTheWildMod.MODID);
	/**
	 * The attachment is created on first access with PlayerVariables defaults. Being serializable,
	 * it is saved and loaded with the player through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers both sync packets in the mod's packet table during common setup, before
		// registerNetworking closes it.
		StormsOfTheWildMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		StormsOfTheWildMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
				// The first number is a type tag: 0 marks MapVariables and 1 marks WorldVariables.
				// The decoder and the client handler choose the class from it.
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, MapVariables.get(player.level())));
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, WorldVariables.get(player.level())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncWorldVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Only the world data is resent. A respawn can put the player in another dimension,
			// whose WorldVariables differ, while map data is the same everywhere.
			if (event.getEntity() instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, WorldVariables.get(player.level())));
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncWorldVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, WorldVariables.get(player.level())));
		}

		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
			// A dirty player copy goes only to its owner, at most once per tick, and the flag is
			// cleared after sending.
			if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
				player.getData(PLAYER_VARIABLES)._syncDirty = false;
			}
		}

		@SubscribeEvent
		public static void onWorldTick(LevelTickEvent.Post event) {
			if (event.getLevel() instanceof ServerLevel level) {
				WorldVariables worldVariables = WorldVariables.get(level);
				if (worldVariables._syncDirty) {
					PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(1, worldVariables));
					worldVariables._syncDirty = false;
				}
				MapVariables mapVariables = MapVariables.get(level);
				if (mapVariables._syncDirty) {
					PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, mapVariables));
					mapVariables._syncDirty = false;
				}
			}
		}
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "storms_of_the_wild_worldvars";
		/**
		 * This flag is separate from SavedData's own dirty flag: setDirty asks for a save to disk,
		 * while _syncDirty asks for a send to clients. markSyncDirty sets both.
		 */
		boolean _syncDirty = false;
		/**
		 * These true defaults apply only when computeIfAbsent creates fresh data because none is
		 * saved yet.
		 */
		public boolean toggle_Conductive_Players = true;
		public boolean toggle_Conductive_Mobs = true;
		public boolean toggle_Conductive_Items = true;
		public boolean toggle_Stormcaller_Creates_Storm = true;
		public boolean toggle_Unshockable_Durability = true;
		public boolean toggle_Water_Amplifies_Lightning = true;
		public boolean toggle_Lightning_Bypasses_Armor = true;
		public boolean toggle_Temperature_Lightning_Filter = true;

		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			// getBoolean returns false for a missing key, so a saved tag that lacks a key loads as
			// false, not as the true default.
			toggle_Conductive_Players = nbt.getBoolean("toggle_Conductive_Players");
			toggle_Conductive_Mobs = nbt.getBoolean("toggle_Conductive_Mobs");
			toggle_Conductive_Items = nbt.getBoolean("toggle_Conductive_Items");
			toggle_Stormcaller_Creates_Storm = nbt.getBoolean("toggle_Stormcaller_Creates_Storm");
			toggle_Unshockable_Durability = nbt.getBoolean("toggle_Unshockable_Durability");
			toggle_Water_Amplifies_Lightning = nbt.getBoolean("toggle_Water_Amplifies_Lightning");
			toggle_Lightning_Bypasses_Armor = nbt.getBoolean("toggle_Lightning_Bypasses_Armor");
			toggle_Temperature_Lightning_Filter = nbt.getBoolean("toggle_Temperature_Lightning_Filter");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("toggle_Conductive_Players", toggle_Conductive_Players);
			nbt.putBoolean("toggle_Conductive_Mobs", toggle_Conductive_Mobs);
			nbt.putBoolean("toggle_Conductive_Items", toggle_Conductive_Items);
			nbt.putBoolean("toggle_Stormcaller_Creates_Storm", toggle_Stormcaller_Creates_Storm);
			nbt.putBoolean("toggle_Unshockable_Durability", toggle_Unshockable_Durability);
			nbt.putBoolean("toggle_Water_Amplifies_Lightning", toggle_Water_Amplifies_Lightning);
			nbt.putBoolean("toggle_Lightning_Bypasses_Armor", toggle_Lightning_Bypasses_Armor);
			nbt.putBoolean("toggle_Temperature_Lightning_Filter", toggle_Temperature_Lightning_Filter);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Client mirror of the server data. It is shared by every client level, holds only what
		 * the server last sent, and handleData overwrites it field by field.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// computeIfAbsent returns the cached object, loads it from disk through load, or
				// builds it with the defaults. It stores the object under DATA_NAME in this
				// level's own storage, so each dimension has its own copy.
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "storms_of_the_wild_mapvars";
		boolean _syncDirty = false;
		public boolean toggle_rods = true;
		public boolean toggle_recovery = true;
		public boolean toggle_strike_effect = true;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			toggle_rods = nbt.getBoolean("toggle_rods");
			toggle_recovery = nbt.getBoolean("toggle_recovery");
			toggle_strike_effect = nbt.getBoolean("toggle_strike_effect");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("toggle_rods", toggle_rods);
			nbt.putBoolean("toggle_recovery", toggle_recovery);
			nbt.putBoolean("toggle_strike_effect", toggle_strike_effect);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Client mirror of the single server-wide MapVariables, refreshed by handleData when a
		 * message with dataType 0 arrives.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Always uses the overworld's storage, whatever level is passed in, so every
				// dimension reads and writes the same object.
				return level.getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(StormsOfTheWildMod.MODID, "saved_data_sync"));
		/**
		 * Writes the type tag and then the saved tag of whichever class the data belongs to. The
		 * reader relies on this same order.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			if (message.data instanceof MapVariables mapVariables)
				buffer.writeNbt(mapVariables.save(new CompoundTag(), buffer.registryAccess()));
			else if (message.data instanceof WorldVariables worldVariables)
				buffer.writeNbt(worldVariables.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			CompoundTag nbt = buffer.readNbt();
			// If no tag arrives, data stays null and handleData ignores the message. dataType 0
			// builds MapVariables; any other value builds WorldVariables.
			SavedData data = null;
			if (nbt != null) {
				data = dataType == 0 ? new MapVariables() : new WorldVariables();
				if (data instanceof MapVariables mapVariables)
					mapVariables.read(nbt, buffer.registryAccess());
				else if (data instanceof WorldVariables worldVariables)
					worldVariables.read(nbt, buffer.registryAccess());
			}
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					// Copies the fields into the existing clientSide object through a save and
					// read round trip rather than replacing it, so code holding that instance sees
					// the new values.
					if (message.dataType == 0)
						MapVariables.clientSide.read(((MapVariables) message.data).save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
					else
						WorldVariables.clientSide.read(((WorldVariables) message.data).save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * A player's own state. markSyncDirty only flags it for sending, since the attachment is saved
	 * with the player. _syncDirty is not written to NBT, so it never travels to the client or into
	 * the save.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		boolean _syncDirty = false;
		public double conductive_count = 0;
		public boolean HelmetConductive = false;
		public boolean ChestplateConductive = false;
		public boolean PantsConductive = false;
		public boolean BootsConductive = false;
		public boolean MainHandConductive = false;
		public boolean OffHandConductive = false;
		public boolean roll_allowed = false;
		public boolean lightning_recovery = false;
		public boolean rod_nearby = false;
		public boolean Dazed = false;
		public boolean stormcaller_cooldown = false;
		public double stormcaller_cooldown_timer = 0;
		/**
		 * Starts as the empty stack. saveOptional writes an empty tag for it, and parseOptional
		 * turns an empty or missing tag back into ItemStack.EMPTY.
		 */
		public ItemStack horn_used = ItemStack.EMPTY;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("conductive_count", conductive_count);
			nbt.putBoolean("HelmetConductive", HelmetConductive);
			nbt.putBoolean("ChestplateConductive", ChestplateConductive);
			nbt.putBoolean("PantsConductive", PantsConductive);
			nbt.putBoolean("BootsConductive", BootsConductive);
			nbt.putBoolean("MainHandConductive", MainHandConductive);
			nbt.putBoolean("OffHandConductive", OffHandConductive);
			nbt.putBoolean("roll_allowed", roll_allowed);
			nbt.putBoolean("lightning_recovery", lightning_recovery);
			nbt.putBoolean("rod_nearby", rod_nearby);
			nbt.putBoolean("Dazed", Dazed);
			nbt.putBoolean("stormcaller_cooldown", stormcaller_cooldown);
			nbt.putDouble("stormcaller_cooldown_timer", stormcaller_cooldown_timer);
			nbt.put("horn_used", horn_used.saveOptional(lookupProvider));
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Missing keys read as 0 or false, so an old or partial tag resets those fields
			// instead of failing.
			conductive_count = nbt.getDouble("conductive_count");
			HelmetConductive = nbt.getBoolean("HelmetConductive");
			ChestplateConductive = nbt.getBoolean("ChestplateConductive");
			PantsConductive = nbt.getBoolean("PantsConductive");
			BootsConductive = nbt.getBoolean("BootsConductive");
			MainHandConductive = nbt.getBoolean("MainHandConductive");
			OffHandConductive = nbt.getBoolean("OffHandConductive");
			roll_allowed = nbt.getBoolean("roll_allowed");
			lightning_recovery = nbt.getBoolean("lightning_recovery");
			rod_nearby = nbt.getBoolean("rod_nearby");
			Dazed = nbt.getBoolean("Dazed");
			stormcaller_cooldown = nbt.getBoolean("stormcaller_cooldown");
			stormcaller_cooldown_timer = nbt.getDouble("stormcaller_cooldown_timer");
			horn_used = ItemStack.parseOptional(lookupProvider, nbt.getCompound("horn_used"));
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(StormsOfTheWildMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
			// Each decode builds a fresh PlayerVariables and fills it from the tag, so the message
			// never shares state with the receiver's attachment.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Copies the data into the client player's existing attachment through a serialize
				// and deserialize round trip instead of replacing the attachment object; failure
				// disconnects with the error message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
