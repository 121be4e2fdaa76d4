/*
 * Client screen for a second settings page: it draws a 364×190 panel with two small icons, three
 * labels and hover tooltips, plus buttons that send numbered actions for this menu's block
 * position. Two pairs of buttons share the same bounds, and containerTick sets each button's
 * visibility from a world-reading procedure, so the procedure results decide which button of a
 * pair can be seen. Each click re-checks that same procedure, then sends a
 * ConfigMenu2ButtonMessage to the server and also runs handleButtonAction locally with the same id
 * and coordinates.
 */
package net.zalritia.stormsofthewild.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModScreens;
import net.zalritia.stormsofthewild.network.ConfigMenu2ButtonMessage;
import net.zalritia.stormsofthewild.procedures.DisplayRecoveryProcedure;
import net.zalritia.stormsofthewild.procedures.DisplayRodsProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayRecoveryProcedure;
import net.zalritia.stormsofthewild.procedures.ReverseDisplayRodsProcedure;
import net.zalritia.stormsofthewild.world.inventory.ConfigMenu2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ConfigMenu2Screen extends AbstractContainerScreen<ConfigMenu2Menu> implements StormsOfTheWildModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private Button button_enabled;
	private Button button_disabled;
	private Button button_disabled1;
	private Button button_empty1;
	private Button button_disabled3;
	private Button button_empty;

	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("storms_of_the_wild:textures/screens/lightning_particle.png");
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("storms_of_the_wild:textures/screens/lightning_particle.png");

	/**
	 * Copies the block position, level and player from the menu so that click handlers and
	 * procedures can use them. The panel size is set here because super.init centres the panel
	 * from imageWidth and imageHeight when it computes leftPos and topPos.
	 */
	public ConfigMenu2Screen(ConfigMenu2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 364;
		this.imageHeight = 190;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean _tooltipDrawn = false;
		// Hover areas use strict comparisons, so the first one covers x from leftPos+28 to
		// leftPos+117. The three areas do not overlap, so at most one of these tooltips is drawn.
		if (mouseX > leftPos + 27 && mouseX < leftPos + 118 && mouseY > topPos + 30 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, 
				Component.translatable("gui.storms_of_the_wild.config_menu_2.tooltip_players_holding_or_wearing_condu"), 
				mouseX, mouseY);
			_tooltipDrawn = true;
		}
		if (mouseX > leftPos + 144 && mouseX < leftPos + 222 && mouseY > topPos + 30 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, 
				Component.translatable("gui.storms_of_the_wild.config_menu_2.tooltip_the_stormcaller_enchantment_summ"), 
				mouseX, mouseY);
			_tooltipDrawn = true;
		}
		if (mouseX > leftPos + 1 && mouseX < leftPos + 40 && mouseY > topPos + 1 && mouseY < topPos + 20) {
			guiGraphics.renderTooltip(font, 
				Component.translatable("gui.storms_of_the_wild.config_menu_2.tooltip_go_to_page_1"), 
				mouseX, mouseY);
			_tooltipDrawn = true;
		}
		// The default slot tooltip is drawn only when no custom tooltip was drawn, so two tooltips
		// never stack.
		if (!_tooltipDrawn)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white before blending, so a colour left by earlier
		// drawing does not tint the icons.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both images use the same texture. Drawing 8×8 from an 8×8 texture shows the whole image
		// once, beside each end of the title.
		guiGraphics.blit(IMAGE_0, this.leftPos + 276, this.topPos + 3, 0, 0, 8, 8, 8, 8);
		guiGraphics.blit(IMAGE_1, this.leftPos + 76, this.topPos + 3, 0, 0, 8, 8, 8, 8);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. Escape closes the container through the player, so the
		// server side of the menu is closed as well, not just the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner. The colour -1 is opaque
		// white, and false turns off the text shadow.
		guiGraphics.drawString(font, 
			Component.translatable("gui.storms_of_the_wild.config_menu_2.label_storms_of_the_wild_config_menu"), 
			97, 3, -1, false);
		guiGraphics.drawString(font, 
			Component.translatable("gui.storms_of_the_wild.config_menu_2.label_conductive_players"), 
			27, 30, -1, false);
		guiGraphics.drawString(font, 
			Component.translatable("gui.storms_of_the_wild.config_menu_2.label_water_amp"), 
			144, 30, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first because it sets leftPos and topPos, and every button's bounds
		// below are offset from them.
		super.init();
		button_enabled = Button.builder(
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_enabled"), 
			e -> {
				// These locals hide the fields inside the lambda; z still comes from the field.
				int x = this.x, y = this.y;
				// Only act while the button is meant to be shown
				if (ReverseDisplayRecoveryProcedure.execute(world)) {
					PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(0, x, y, z));
					ConfigMenu2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}
			}
		).bounds(this.leftPos + 27, this.topPos + 49, 78, 20).build();
		addRenderableWidget(button_enabled);

		button_disabled = Button.builder(
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_disabled"), 
			e -> {
				int x = this.x, y = this.y;
				// Only act while the button is meant to be shown
				if (DisplayRecoveryProcedure.execute(world)) {
					PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(1, x, y, z));
					ConfigMenu2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}
			}
		).bounds(this.leftPos + 27, this.topPos + 49, 78, 20).build();
		addRenderableWidget(button_disabled);

		// A text-only button with an empty press handler. No tick code changes its visibility, so
		// it stays shown.
		button_disabled1 = new PlainTextButton(this.leftPos + 27, this.topPos + 106, 78, 20, 
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_disabled1"), 
			e -> {}, font);
		addRenderableWidget(button_disabled1);

		button_empty1 = Button.builder(
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_empty1"), 
			e -> {
				int x = this.x, y = this.y;
				// Only act while the button is meant to be shown
				if (DisplayRodsProcedure.execute(world)) {
					PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(3, x, y, z));
					ConfigMenu2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}
			}
		).bounds(this.leftPos + 144, this.topPos + 49, 78, 20).build();
		addRenderableWidget(button_empty1);

		button_disabled3 = Button.builder(
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_disabled3"), 
			e -> {
				int x = this.x, y = this.y;
				// Only act while the button is meant to be shown
				if (ReverseDisplayRodsProcedure.execute(world)) {
					PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(4, x, y, z));
					ConfigMenu2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}
			}
		).bounds(this.leftPos + 144, this.topPos + 49, 78, 20).build();
		addRenderableWidget(button_disabled3);

		button_empty = Button.builder(
			Component.translatable("gui.storms_of_the_wild.config_menu_2.button_empty"), 
			e -> {
				int x = this.x, y = this.y;
				// Unlike the other buttons, this one has no visibility condition, so its action is
				// sent on every click.
				PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(5, x, y, z));
				ConfigMenu2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		).bounds(this.leftPos + 1, this.topPos + 1, 35, 20).build();
		addRenderableWidget(button_empty);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Runs every container tick, so visibility follows the world state while the screen is
		// open. Until the first tick, both buttons of each pair are visible, because buttons start
		// visible.
		button_enabled.visible = ReverseDisplayRecoveryProcedure.execute(world);
		button_disabled.visible = DisplayRecoveryProcedure.execute(world);
		button_empty1.visible = DisplayRodsProcedure.execute(world);
		button_disabled3.visible = ReverseDisplayRodsProcedure.execute(world);
	}
}
