// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
	public final int lineHeight = 9;
	public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
	private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

	/**
	 * Widths here come from a Java sans-serif font, not the game's glyphs.
	 */
	public int width(String text) {
		return metrics.stringWidth(text);
	}

	public int width(Component text) {
		return width(text.getString());
	}

	public int ascent() {
		return metrics.getAscent();
	}
}
