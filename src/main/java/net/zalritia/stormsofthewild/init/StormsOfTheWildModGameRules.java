/*
 * Declares eight boolean game-rule keys that switch parts of the storm behaviour on or off, each
 * under the PLAYER category and built with true as its default.
 */
package net.zalritia.stormsofthewild.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

/**
 * The keys are static finals, so they are created when this class is initialized; the annotation
 * places the class on the mod event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StormsOfTheWildModGameRules {
	/**
	 * The quoted string is the rule name typed in the gamerule command, while the Key object is
	 * what code passes when it reads the rule's current value.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> STORM_CONDUCTIVE_PLAYERS = GameRules.m_46189_("stormConductivePlayers", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORM_CONDUCTIVE_MOBS = GameRules.m_46189_("stormConductiveMobs", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORM_CONDUCTIVE_ITEMS = GameRules.m_46189_("stormConductiveItems", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORMCALLER_CREATES_STORM = GameRules.m_46189_("stormcallerCreatesStorm", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORM_UNSHOCKABLE_COSTS_DURABILITY = GameRules.m_46189_("stormUnshockableCostsDurability", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORM_WATER_AMPLIFIES_LIGHTNING = GameRules.m_46189_("stormWaterAmplifiesLightning", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> STORM_LIGHTNING_BYPASSES_ARMOR = GameRules.m_46189_("stormLightningBypassesArmor", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	/**
	 * The category only decides where the rule is grouped; rules about mobs, items and temperature
	 * share PLAYER here as well.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> STORM_TEMPERATURE_FILTER = GameRules.m_46189_("stormTemperatureFilter", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));

}
