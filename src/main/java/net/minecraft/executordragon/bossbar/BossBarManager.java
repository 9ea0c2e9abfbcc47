/*
 * Holds the boss bars by boss id, in the order they first arrived. A bar's indicator starts at
 * its health and, after the health drops, trails behind it, closing in a step on each update.
 */
package net.minecraft.executordragon.bossbar;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BossBarManager {

    private static final BossBarManager INSTANCE = new BossBarManager();
    /**
     * Each update moves an indicator 1% of its bar's max health toward the health.
     */
    private static final float INDICATOR_STEP = 0.01f;

    private final Map<UUID, BossBarData> bars = new LinkedHashMap<>();

    public static BossBarManager getInstance() { return INSTANCE; }

    public void updateBar(BossBarData data) {
        BossBarData previous = bars.get(data.id);
        data.indicatorHealth = previous != null && previous.indicatorHealth > data.currentHealth
                ? previous.indicatorHealth : data.currentHealth;
        bars.put(data.id, data);
    }

    public void onUpdate() {
        for (BossBarData bar : bars.values()) {
            bar.indicatorHealth = Math.max(bar.currentHealth, bar.indicatorHealth - bar.maxHealth * INDICATOR_STEP);
        }
    }

    public void clear() { bars.clear(); }

    public Collection<BossBarData> getAllBars() { return bars.values(); }
}
