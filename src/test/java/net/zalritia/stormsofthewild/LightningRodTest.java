/*
 * Tests that a lightning rod within range keeps a helmeted player from becoming conductive. A rod
 * out of range, or the rods setting switched off, leaves the player conductive. The player's
 * rod_nearby flag and conductive_count are polled as ticks pass.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LightningRodTest {
	@TempDir
	Path folder;

	private static StormsOfTheWildModVariables.PlayerVariables helmetedPlayerBesideARod(TestWorld world) {
		ServerPlayer player = world.join("Steve", 0, 0, 0);
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		world.level.setBlock(new BlockPos(5, 0, 0), Blocks.LIGHTNING_ROD.defaultBlockState(), 3);
		return player.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
	}

	@Test
	void aRodFiveBlocksAwayKeepsAPlayerFromBeingConductive() {
		try (TestWorld world = new TestWorld(folder)) {
			StormsOfTheWildModVariables.PlayerVariables vars = helmetedPlayerBesideARod(world);
			world.tick(110);
			// A rod five blocks from the player at x 0 is within range.
			assertTrue(vars.rod_nearby);
			world.tick(1500);
			assertEquals(0, vars.conductive_count);
			assertTrue(world.bolts.isEmpty());
		}
	}

	@Test
	void aRodOutOfRangeOrTheSettingOffLeavesThePlayerConductive() {
		try (TestWorld world = new TestWorld(folder)) {
			StormsOfTheWildModVariables.PlayerVariables vars = helmetedPlayerBesideARod(world);
			// The rod is detected at 5 blocks and then moved to 20 blocks. There it stops
			// counting, and the player becomes conductive once.
			world.tickUntil(110, () -> vars.rod_nearby);
			world.level.setBlock(new BlockPos(5, 0, 0), Blocks.AIR.defaultBlockState(), 3);
			world.level.setBlock(new BlockPos(20, 0, 0), Blocks.LIGHTNING_ROD.defaultBlockState(), 3);
			world.tickUntil(110, () -> !vars.rod_nearby && vars.conductive_count == 1);

			world.level.setBlock(new BlockPos(5, 0, 0), Blocks.LIGHTNING_ROD.defaultBlockState(), 3);
			world.tickUntil(110, () -> vars.rod_nearby);
			MapVariables.get(world.level).toggle_rods = false;
			// With toggle_rods off, a rod at 5 blocks stops counting within 20 ticks, and 200 more
			// ticks do not bring it back.
			world.tickUntil(20, () -> !vars.rod_nearby && vars.conductive_count == 1);
			world.tick(200);
			assertFalse(vars.rod_nearby);
		}
	}
}
