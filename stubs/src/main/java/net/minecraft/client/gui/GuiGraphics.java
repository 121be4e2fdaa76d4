// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resources;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

// Draws onto an image with Java 2D.
public class GuiGraphics {
	public final BufferedImage image;
	private final Graphics2D graphics;

	public GuiGraphics(int width, int height, int scale) {
		image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.scale(scale, scale);
	}

	public void translate(int x, int y) {
		graphics.translate(x, y);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * dropShadow is ignored here; the game draws a shadow when it is true.
	 */
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		graphics.setFont(font.awtFont);
		graphics.setColor(new Color(color, true));
		graphics.drawString(text.getString(), x, y + font.ascent());
		return x + font.width(text);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		try (InputStream in = Resources.open("assets/" + texture.getNamespace() + "/" + texture.getPath())) {
			graphics.drawImage(ImageIO.read(in), x, y, x + width, y + height, (int) u, (int) v, (int) u + width, (int) v + height, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		int width = font.width(text);
		fill(mouseX + 10, mouseY - 14, mouseX + 16 + width, mouseY - 2, 0xF0100010);
		drawString(font, text, mouseX + 13, mouseY - 12, -1, false);
	}
}
