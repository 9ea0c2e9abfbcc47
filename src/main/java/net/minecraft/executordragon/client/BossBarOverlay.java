/*
 * Draws a stack of custom boss bars on the client's HUD from the bars held by the BossBarManager
 * singleton, and keeps that manager in step with the client tick. Each client tick either clears
 * the manager when the client's f_91073_ is null or lets it update. After the HUD is drawn, each
 * bar is drawn in turn from one 256×256 sprite sheet, with the bar's list position deciding its
 * row. Tint state from RenderSystem is shared across draws, so every tinted blit is followed by a
 * reset to white.
 */
package net.minecraft.executordragon.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "executordragon", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BossBarOverlay {

    private static final ResourceLocation BAR_TEXTURE = ResourceLocation.parse("executordragon:textures/gui/boss_bar.png");

    /**
     * The sprite sheet is treated as 256×256, so every u/v below is a pixel coordinate in it.
     */
    private static final int TEX_SIZE = 256;
    private static final int BAR_WIDTH = 208;
    private static final int BAR_HEIGHT = 30;

    /**
     * 204 leaves a 2-pixel margin on each side of the 208-wide frame, matching the x + 2 draw
     * offset.
     */
    private static final int HEALTH_BAR_W = 204;
    private static final int HEALTH_BAR_H = 5;
    private static final int STAMINA_BAR_W = 80;
    private static final int STAMINA_BAR_H = 3;
    /**
     * (208 - 80) / 2 = 64, so this offset centres the stamina strip in the frame.
     */
    private static final int STAMINA_BAR_X = 64;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase only, so the manager updates after the client's own
        // tick work.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) {
                BossBarManager.getInstance().clear();
            } else {
                BossBarManager.getInstance().onUpdate();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Copy the bars so the manager's collection isn't iterated while rendering
        List<BossBarData> bars = new ArrayList<>(BossBarManager.getInstance().getAllBars());
        if (bars.isEmpty()) return;

        GuiGraphics graphics = event.getGuiGraphics();
        Minecraft mc = Minecraft.m_91087_();

        int screenWidth = graphics.m_280182_();
        // Counts the bars already drawn; renderBar turns it into a vertical position.
        int offset = 0;

        for (BossBarData data : bars) {
            renderBar(graphics, mc, data, screenWidth, offset);
            offset++;
        }
    }

    private static boolean isWitherzilla2Loaded() {
        try {
            Class.forName("net.minecraft.witherzilla2.client.render.BossBarRenderer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Draws one bar: frame, stamina track, damage indicator, tinted health, stamina fill, then
     * name, health, last-damage and mood text. Layers drawn later cover earlier ones.
     */
    private static void renderBar(GuiGraphics graphics, Minecraft mc, BossBarData data, int screenWidth, int offset) {
        // Centres the 208-wide frame, then adds the bar's shake. For example, screenWidth 480 and
        // shakeX 0 give x = 240 - 104 = 136.
        int x = screenWidth / 2 - 104 + data.shakeX;
        // Each bar sits 26 pixels below the previous one; shakeY shifts it vertically.
        int y = offset * 26 + data.shakeY;

        // Background
        blit(graphics, x, y, 0, 0, BAR_WIDTH, BAR_HEIGHT);

        // Stamina background
        if (data.canRenderStamina && data.maxStamina > 0) {
            blit(graphics, x + STAMINA_BAR_X, y + 20, 0, 62, STAMINA_BAR_W, STAMINA_BAR_H);
        }

        // Damage indicator
        if (data.indicatorHealth > data.currentHealth) {
            int indicatorWidth = (int)(HEALTH_BAR_W * data.getIndicatorPercent());
            blit(graphics, x + 2, y + 14, 0, 40, indicatorWidth, HEALTH_BAR_H);
        }

        // Damage indicator overlay
        if (data.indicatorHealth > data.currentHealth) {
            int indicatorWidth = (int)(HEALTH_BAR_W * data.getIndicatorPercent());
            blit(graphics, x + 2, y + 14, 0, 45, indicatorWidth, HEALTH_BAR_H);
        }

        // Health bar
        if (data.currentHealth > 0) {
            int healthWidth = (int)(HEALTH_BAR_W * data.getHealthPercent());
            
            // Tint with the rainbow colour or the bar's own RGB colour
            if (data.rainbowMode) {
                // millis % 3600 / 10 gives a hue of 0–359.9 degrees, so the colour cycles once
                // every 3.6 seconds.
                float hue = (System.currentTimeMillis() % 3600) / 10.0f;
                int[] rb = hsvToRgb(hue, 1.0f, 1.0f);
                RenderSystem.setShaderColor(rb[0] / 255f, rb[1] / 255f, rb[2] / 255f, 1.0f);
            } else {
                RenderSystem.setShaderColor(data.rgb[0] / 255f, data.rgb[1] / 255f, data.rgb[2] / 255f, 1.0f);
            }
            
            blit(graphics, x + 2, y + 14, 0, 35, healthWidth, HEALTH_BAR_H); // Tinted part
            // Without this reset the tint would carry over into the overlay and every later blit.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Reset tint
        }

        // Health bar overlay
        if (data.currentHealth > 0) {
            int healthWidth = (int)(HEALTH_BAR_W * data.getHealthPercent());
            blit(graphics, x + 2, y + 14, 0, 30, healthWidth, HEALTH_BAR_H);
        }

        // Stamina bar
        if (data.canRenderStamina && data.maxStamina > 0) {
            int staminaWidth = (int)(STAMINA_BAR_W * data.getStaminaPercent());
            // Skips the blits when the fill rounds down to zero. For example, a 1% stamina gives
            // (int)(80 × 0.01) = 0.
            if (staminaWidth > 0) {
                blit(graphics, x + STAMINA_BAR_X, y + 20, 0, 53, staminaWidth, STAMINA_BAR_H);
                blit(graphics, x + STAMINA_BAR_X, y + 20, 0, 50, staminaWidth, STAMINA_BAR_H);
            }
        }

        // Name 
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        String name = data.name != null ? data.name : "???";
        int nameWidth = mc.f_91062_.m_92895_(name);
        
        int nameColor;
        if (data.rainbowMode) {
            float hue = (System.currentTimeMillis() % 3600) / 10.0f;
            // Adding 180 degrees gives the name the opposite hue to the bar at the same moment.
            int[] nc = hsvToRgb((hue + 180f) % 360f, 1.0f, 1.0f);
            // Packs the three 0–255 channels into a 0xRRGGBB value for the text call.
            nameColor = (nc[0] << 16) | (nc[1] << 8) | nc[2];
        } else {
            nameColor = 0xC0C0C0; // Silver
        }

        graphics.m_280056_(mc.f_91062_, name, x + 104 - nameWidth / 2, y + 5, nameColor, false);

        // Health Text
        String healthText;
        int healthColor;
        
        if (data.rainbowMode) {
            healthText = "???";
            // millis % 1800 / 5 gives 0–359.8 degrees, a cycle of 1.8 seconds, which is twice as
            // fast as the bar. The hue is then offset by 90 degrees.
            float hh = (System.currentTimeMillis() % 1800) / 5.0f;
            int[] hc = hsvToRgb((hh + 90f) % 360f, 1.0f, 1.0f);
            healthColor = (hc[0] << 16) | (hc[1] << 8) | hc[2];
        } else {
            healthText = formatHealth(data.currentHealth);
            healthColor = 0x828282; // Gray
        }

        int healthTextWidth = mc.f_91062_.m_92895_(healthText);
        graphics.m_280056_(mc.f_91062_, healthText, x + 104 - healthTextWidth / 2, y + 14, healthColor, false);

        // Last Damage Number
        if (data.lastDamage > 0) {
            String damageText = formatHealth(data.lastDamage);
            int damageColor = 0xC00000; // Red
            
            // Overkill logic
            if (data.lastDamage >= data.maxHealth) {
                if (data.lastDamage >= data.maxHealth * 1.1f) {
                    damageText = "Overkill";
                } else {
                    damageText = "Killed";
                }
            }
            
            int damageWidth = mc.f_91062_.m_92895_(damageText);
            // Centred on x + 200, near the right edge of the frame and above the health row.
            graphics.m_280056_(mc.f_91062_, damageText, x + 200 - damageWidth / 2, y + 4, damageColor, false);
        }

        // Mood Key / Stats Text
        if (data.moodKey != null && !data.moodKey.isEmpty()) {
            int moodColor = 0xB4B4B4; // Light gray
            int moodWidth = mc.f_91062_.m_92895_(data.moodKey);
            graphics.m_280056_(mc.f_91062_, data.moodKey, x + 104 - moodWidth / 2, y + 23, moodColor, false);
        }
    }

    private static void blit(GuiGraphics graphics, int x, int y, int u, int v, int w, int h) {
        // Passes TEX_SIZE as both sheet dimensions, so the source u/v/w/h map one-to-one onto
        // sheet pixels.
        graphics.m_280163_(BAR_TEXTURE, x, y, u, v, w, h, TEX_SIZE, TEX_SIZE);
    }

    /**
     * Picks the largest threshold the value meets and scales it to one decimal place. For example,
     * 2.5e6 becomes 2.5e6 × 1e-5 / 10 = 2.5, shown as "2.5 Million". Values at or above 1e36,
     * including float infinity, show "Infinity". NaN fails every comparison, and (int) NaN gives
     * "0".
     */
    private static String formatHealth(float health) {
        if (health >= 1.0e36f) return "Infinity";
        if (health >= 1.0e33f) return String.format("%.1f Decillion", health * 1.0e-32f / 10f);
        if (health >= 1.0e30f) return String.format("%.1f Nonillion", health * 1.0e-29f / 10f);
        if (health >= 1.0e27f) return String.format("%.1f Octillion", health * 1.0e-26f / 10f);
        if (health >= 1.0e24f) return String.format("%.1f Septillion", health * 1.0e-23f / 10f);
        if (health >= 1.0e21f) return String.format("%.1f Sextillion", health * 1.0e-20f / 10f);
        if (health >= 1.0e18f) return String.format("%.1f Quintillion", health * 1.0e-17f / 10f);
        if (health >= 1.0e15f) return String.format("%.1f Quadrillion", health * 1.0e-14f / 10f);
        if (health >= 1.0e12f) return String.format("%.1f Trillion", health * 1.0e-11f / 10f);
        if (health >= 1.0e9f) return String.format("%.1f Billion", health * 1.0e-8f / 10f);
        if (health >= 1.0e6f) return String.format("%.1f Million", health * 1.0e-5f / 10f);
        // Below one million the value is cut toward zero, so 999999.9 shows "999999".
        return String.valueOf((int) health);
    }

    /**
     * Converts HSV to 0–255 RGB by picking one of six 60-degree hue sectors. For example, h = 90
     * with s = v = 1 gives i = 1, f = 0.5 and q = 0.5, which yields {127, 255, 0}.
     */
    private static int[] hsvToRgb(float h, float s, float v) {
        // Wraps any hue, including a negative one, into [0, 360), so i stays in 0–5.
        h = (h % 360f + 360f) % 360f;
        s = Math.max(0f, Math.min(1f, s));
        v = Math.max(0f, Math.min(1f, v));
        int i = (int)(h / 60f) % 6;
        float f = h / 60f - i;
        float p = v * (1f - s);
        float q = v * (1f - f * s);
        float t = v * (1f - (1f - f) * s);
        int r, g, b;
        switch (i) {
            case 0: r = (int)(v * 255); g = (int)(t * 255); b = (int)(p * 255); break;
            case 1: r = (int)(q * 255); g = (int)(v * 255); b = (int)(p * 255); break;
            case 2: r = (int)(p * 255); g = (int)(v * 255); b = (int)(t * 255); break;
            case 3: r = (int)(p * 255); g = (int)(q * 255); b = (int)(v * 255); break;
            case 4: r = (int)(t * 255); g = (int)(p * 255); b = (int)(v * 255); break;
            case 5: r = (int)(v * 255); g = (int)(p * 255); b = (int)(q * 255); break;
            default: r = 0; g = 0; b = 0;
        }
        return new int[]{r, g, b};
    }
}
