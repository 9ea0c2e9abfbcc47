// Stand-in for the game: the shader tint that GuiGraphics draws with.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static float[] shaderColor = {1, 1, 1, 1};

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[]{r, g, b, a};
    }
}
