/*
 * Client-side container screen that shows a 364 by 190 panel with a three-by-three grid of toggle
 * buttons and a page button in the top-right corner. init builds nineteen buttons; in nine pairs
 * both buttons share one rectangle, and containerTick shows or hides each one from a procedure
 * reading the world, so a pair behaves as a single switch. A click re-runs the button's procedure,
 * then sends a ConfigMenuButtonMessage with the button's id and the menu's x, y, z to the server
 * and runs the same handler locally. render layers hover tooltips over fixed regions, while
 * renderBg and renderLabels draw icons and captions.
 */
package net.zalritia.stormsofthewild.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModScreens;
import net.zalritia.stormsofthewild.network.ConfigMenuButtonMessage;
import net.zalritia.stormsofthewild.procedures.DisplayCondItemsProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayCondMobsProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayCondPlayerProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayDurabilityCostProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayStormcallerStormsProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayStrikeEffectProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayTempFilterProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayTrueDamageProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayWaterAmpProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayCondItemsProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayCondMobsProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayCondPlayerProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayDurabilityCostProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayStormcallerStormsProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayStrikeEffectProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayTempFilterProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayTrueDamageProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayWaterAmpProcedure;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Keeps the world, block position and player copied from the menu once in the constructor; every
 * click handler and visibility check below reads these copies rather than the menu.
 */
public class ConfigMenuScreen extends AbstractContainerScreen<ConfigMenuMenu> implements StormsOfTheWildModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position passed through unchanged into every ConfigMenuButtonMessage and handleButtonAction
	 * call; nothing in this screen changes it.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true only during the body of updateMenuState; nothing else in this screen reads it.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Each button field is assigned in init and, apart from button_empty3, has its visible flag
	 * rewritten by containerTick every tick, so init must have run before the first tick reads
	 * them.
	 */
	private Button button_enabled;
	private Button button_empty;
	private Button button_disabled;
	private Button button_disabled1;
	private Button button_enabled1;
	private Button button_empty1;
	private Button button_empty2;
	private Button button_disabled2;
	private Button button_disabled3;
	private Button button_enabled2;
	private Button button_disabled4;
	private Button button_enabled3;
	private Button button_disabled5;
	private Button button_disabled6;
	private Button button_enabled4;
	private Button button_disabled7;
	private Button button_enabled5;
	private Button button_disabled8;
	private Button button_empty3;

	/**
	 * Takes the world, coordinates and player from the menu so the buttons can address the same
	 * position the menu was opened for.
	 */
	public ConfigMenuScreen(ConfigMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres a box of imageWidth by imageHeight to compute leftPos
		// and topPos during init, so every offset used below is measured from this 364 by 190
		// panel.
		this.imageWidth = 364;
		this.imageHeight = 190;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag brackets an empty body, so a call currently changes no widget; any handling of
		// elementType, name or elementState would go between these two assignments.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels first, so the tooltips drawn after
		// it appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether any custom tooltip was drawn this frame, so the default tooltip is not
		// stacked on top of it.
		boolean customTooltipShown = false;
		// Region tests use strict inequalities in screen coordinates, so edge pixels do not
		// trigger; with leftPos 100 this region spans mouseX 101+27 = 128 to 100+118-1 = 217. The
		// nine grid regions and the page region do not overlap, so at most one custom tooltip
		// appears per frame.
		if (mouseX > leftPos + 27 && mouseX < leftPos + 118 && mouseY > topPos + 30 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_players_holding_or_wearing_condu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 105 && mouseY > topPos + 87 && mouseY < topPos + 125) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_mobs_wearing_or_holding_conducti"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 118 && mouseY > topPos + 144 && mouseY < topPos + 182) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_dropped_conductive_items_exposed"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 144 && mouseX < leftPos + 222 && mouseY > topPos + 30 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_the_stormcaller_enchantment_summ"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 144 && mouseX < leftPos + 222 && mouseY > topPos + 87 && mouseY < topPos + 125) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_lightning_protection_from_leathe"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 144 && mouseX < leftPos + 222 && mouseY > topPos + 144 && mouseY < topPos + 182) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_being_in_water_increases_lightni"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 261 && mouseX < leftPos + 339 && mouseY > topPos + 30 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_lightning_deals_true_damage_that"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 261 && mouseX < leftPos + 339 && mouseY > topPos + 87 && mouseY < topPos + 125) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_if_true_lightning_will_only_be"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 261 && mouseX < leftPos + 339 && mouseY > topPos + 144 && mouseY < topPos + 182) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_if_true_lightning_strikes_that"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Region over the 35-pixel page button at the top-right of the panel; its y range 1 to 20
		// sits above the first grid row, which starts at 30.
		if (mouseX > leftPos + 326 && mouseX < leftPos + 365 && mouseY > topPos + 1 && mouseY < topPos + 20) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.storms_of_the_wild.config_menu.tooltip_go_to_page_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the base container tooltip only when the mouse is over none of the custom
		// regions.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	/**
	 * Both constants point at the same texture; each is used for one of the two icons blitted in
	 * renderBg.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("storms_of_the_wild:textures/screens/lightning_particle.png");
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("storms_of_the_wild:textures/screens/lightning_particle.png");

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so an earlier tint cannot colour the icons, and
		// enables blending so transparent pixels in the PNG let the background show through.
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole 8 by 8 texture (u and v at 0, drawn size and texture size both 8) on the
		// title row, one icon at x 276 and one at x 76, while the title itself starts at x 97.
		guiGraphics.blit(IMAGE_0, this.leftPos + 276, this.topPos + 3, 0, 0, 8, 8, 8, 8);
		guiGraphics.blit(IMAGE_1, this.leftPos + 76, this.topPos + 3, 0, 0, 8, 8, 8, 8);
		// Blending is switched back off so the state set above does not leak into later rendering.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; closing through the player also closes the menu on the
		// server, and returning true stops the base class from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel, unlike the tooltip tests in render, because
		// the base class translates by leftPos and topPos before calling this; colour -1 is opaque
		// white and false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_storms_of_the_wild_config_menu"), 97, 3, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_conductive_mobs"), 27, 87, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_conductive_items"), 27, 144, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_conductive_players"), 27, 30, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_water_amp"), 157, 30, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_true_damage"), 261, 30, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_durability_cost"), 144, 87, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_water_amp1"), 157, 144, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_temp_filter"), 261, 87, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.storms_of_the_wild.config_menu.label_strike_effect"), 261, 144, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, which every button bound below depends on, so it
		// must run first.
		super.init();
		// Buttons come in pairs sharing one 78 by 20 rectangle: ids 0 and 2 at column 27 row 49, 1
		// and 3 at 27/106, 4 and 7 at 27/163, 5 and 8 at 144/49, 9 and 10 at 144/106, 11 and 12 at
		// 144/163, 6 and 13 at 261/49, 14 and 15 at 261/106, 16 and 17 at 261/163. Each pair tests
		// a procedure and its Reverse counterpart, and containerTick uses those results to decide
		// which button is shown.
		button_enabled = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled"), e -> {
			// The locals shadow the x and y fields with the same values, while z is read from the
			// field directly; all three go into the message unchanged.
			int x = this.x;
			int y = this.y;
			// Repeats the test that containerTick uses for visibility, so a click is dropped if
			// the procedure's answer has changed since the last tick.
			if (ReverseDisplayCondPlayerProcedure.execute(world)) {
				// The id goes to the server, and the same handler then runs on the client with the
				// local player, so both sides apply action 0 for this position.
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(0, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 49, 78, 20).build();
		// Adding the button as a renderable widget makes the screen draw it and route input to it;
		// every button below is registered the same way.
		this.addRenderableWidget(button_enabled);
		button_empty = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayCondMobsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(1, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_empty);
		button_disabled = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled"), e -> {
			int x = this.x;
			int y = this.y;
			// Shares the rectangle of button_enabled but tests DisplayCondPlayerProcedure instead
			// of its Reverse form and sends id 2, so which of the two is shown and clickable
			// depends on that procedure pair.
			if (DisplayCondPlayerProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(2, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 49, 78, 20).build();
		this.addRenderableWidget(button_disabled);
		button_disabled1 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled1"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayCondMobsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(3, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_disabled1);
		button_enabled1 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled1"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayCondItemsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(4, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_enabled1);
		button_empty1 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_empty1"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayStormcallerStormsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(5, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 49, 78, 20).build();
		this.addRenderableWidget(button_empty1);
		button_empty2 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_empty2"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayTrueDamageProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(6, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 49, 78, 20).build();
		this.addRenderableWidget(button_empty2);
		button_disabled2 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled2"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayCondItemsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(7, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).bounds(this.leftPos + 27, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_disabled2);
		button_disabled3 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled3"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayStormcallerStormsProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(8, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 49, 78, 20).build();
		this.addRenderableWidget(button_disabled3);
		button_enabled2 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled2"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayDurabilityCostProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(9, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_enabled2);
		button_disabled4 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled4"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayDurabilityCostProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(10, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_disabled4);
		button_enabled3 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled3"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayWaterAmpProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(11, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_enabled3);
		button_disabled5 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled5"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayWaterAmpProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(12, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_disabled5);
		button_disabled6 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled6"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayTrueDamageProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(13, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 13, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 49, 78, 20).build();
		this.addRenderableWidget(button_disabled6);
		button_enabled4 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled4"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayTempFilterProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(14, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 14, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_enabled4);
		button_disabled7 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled7"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayTempFilterProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(15, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 15, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 106, 78, 20).build();
		this.addRenderableWidget(button_disabled7);
		button_enabled5 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_enabled5"), e -> {
			int x = this.x;
			int y = this.y;
			if (DisplayStrikeEffectProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(16, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 16, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_enabled5);
		button_disabled8 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_disabled8"), e -> {
			int x = this.x;
			int y = this.y;
			if (ReverseDisplayStrikeEffectProcedure.execute(world)) {
				PacketDistributor.sendToServer(new ConfigMenuButtonMessage(17, x, y, z));
				ConfigMenuButtonMessage.handleButtonAction(entity, 17, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 163, 78, 20).build();
		this.addRenderableWidget(button_disabled8);
		// Page button: 35 by 20 at the top-right with no condition, so every click sends id 18;
		// containerTick does not touch it, so it stays visible.
		button_empty3 = Button.builder(Component.translatable("gui.storms_of_the_wild.config_menu.button_empty3"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ConfigMenuButtonMessage(18, x, y, z));
			ConfigMenuButtonMessage.handleButtonAction(entity, 18, x, y, z);
		}).bounds(this.leftPos + 326, this.topPos + 1, 35, 20).build();
		this.addRenderableWidget(button_empty3);
	}

	@Override
	protected void containerTick() {
		// Runs the base per-tick work before visibility is updated.
		super.containerTick();
		// Runs every client tick after init, so the shown button follows the world state the
		// procedures read within one tick of a change. Each line pairs a button with the same
		// procedure its click handler tests, keeping visibility and clickability in step.
		button_enabled.visible = ReverseDisplayCondPlayerProcedure.execute(world);
		button_empty.visible = DisplayCondMobsProcedure.execute(world);
		button_disabled.visible = DisplayCondPlayerProcedure.execute(world);
		button_disabled1.visible = ReverseDisplayCondMobsProcedure.execute(world);
		button_enabled1.visible = DisplayCondItemsProcedure.execute(world);
		button_empty1.visible = DisplayStormcallerStormsProcedure.execute(world);
		button_empty2.visible = DisplayTrueDamageProcedure.execute(world);
		button_disabled2.visible = ReverseDisplayCondItemsProcedure.execute(world);
		button_disabled3.visible = ReverseDisplayStormcallerStormsProcedure.execute(world);
		button_enabled2.visible = DisplayDurabilityCostProcedure.execute(world);
		button_disabled4.visible = ReverseDisplayDurabilityCostProcedure.execute(world);
		button_enabled3.visible = DisplayWaterAmpProcedure.execute(world);
		button_disabled5.visible = ReverseDisplayWaterAmpProcedure.execute(world);
		// button_disabled6 shares its rectangle with button_empty2, which is set three lines up
		// from the non-Reverse procedure.
		button_disabled6.visible = ReverseDisplayTrueDamageProcedure.execute(world);
		button_enabled4.visible = DisplayTempFilterProcedure.execute(world);
		button_disabled7.visible = ReverseDisplayTempFilterProcedure.execute(world);
		button_enabled5.visible = DisplayStrikeEffectProcedure.execute(world);
		button_disabled8.visible = ReverseDisplayStrikeEffectProcedure.execute(world);
	}
}
