/*
 * One boss bar as the HUD draws it. The percent getters give a fraction of the maximum from 0 to
 * 1, and 0 when the maximum is 0.
 */
package net.minecraft.executordragon.bossbar;

import java.util.UUID;

public class BossBarData {

    public final UUID id;
    public String name;
    public float currentHealth;
    public float maxHealth;
    public float indicatorHealth;
    public float lastDamage;
    public boolean canRenderStamina;
    public float stamina;
    public float maxStamina;
    public int[] rgb = {255, 255, 255};
    public boolean rainbowMode;
    public int shakeX;
    public int shakeY;
    public String moodKey;

    public BossBarData(UUID id) { this.id = id; }

    public float getHealthPercent() { return percent(currentHealth, maxHealth); }

    public float getIndicatorPercent() { return percent(indicatorHealth, maxHealth); }

    public float getStaminaPercent() { return percent(stamina, maxStamina); }

    private static float percent(float value, float max) {
        return max > 0 ? Math.max(0f, Math.min(1f, value / max)) : 0f;
    }
}
