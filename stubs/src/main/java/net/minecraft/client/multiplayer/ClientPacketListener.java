// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	public final Connection connection = new Connection();
	public final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();

	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfos.get(id);
	}
}
