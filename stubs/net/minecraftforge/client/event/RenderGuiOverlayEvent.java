// Stand-in for Forge: posted after the HUD is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiOverlayEvent {
    public static class Post {
        private final GuiGraphics graphics;

        public Post(GuiGraphics graphics) { this.graphics = graphics; }

        public GuiGraphics getGuiGraphics() { return graphics; }
    }
}
