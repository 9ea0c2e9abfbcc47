/*
 * Holds the live bosses and the queued lightning strikes. Each tick ticks every boss, then counts
 * each strike's life down by one and drops the spent ones.
 */
package net.minecraft.executordragon.client.NoEntity;

import java.util.ArrayList;
import java.util.List;

public class BossManager {

    private static final BossManager INSTANCE = new BossManager();

    public final List<LightningEffect> lightningEffects = new ArrayList<>();
    private final List<BossBase> bosses = new ArrayList<>();

    public static BossManager getInstance() { return INSTANCE; }

    public void add(BossBase boss) { bosses.add(boss); }

    public void tick() {
        bosses.forEach(BossBase::tick);
        lightningEffects.removeIf(effect -> --effect.life <= 0);
    }
}
