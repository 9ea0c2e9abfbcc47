// Stand-in for the game: a screen that records each draw as a line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> draws = new ArrayList<>();
    private final int width;

    public GuiGraphics(int width) { this.width = width; }

    /**
     * Returns the constructor's width, where the game reports the window's scaled width.
     */
    public int m_280182_() { return width; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        draws.add(String.format("blit %s at %d,%d uv %.0f,%.0f size %dx%d of %dx%d tint %s", texture, x, y, u, v, w, h, texW, texH, Arrays.toString(RenderSystem.shaderColor)));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text \"%s\" at %d,%d color %06X", text, x, y, color));
        return x + font.m_92895_(text);
    }
}
