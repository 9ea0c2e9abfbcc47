/*
 * One queued lightning strike: where it falls, how many ticks it has left and its random seed.
 */
package net.minecraft.executordragon.client.NoEntity;

import net.minecraft.world.phys.Vec3;

public class LightningEffect {

    public final Vec3 pos;
    public int life;
    public final long seed;

    public LightningEffect(Vec3 pos, int life, long seed) {
        this.pos = pos;
        this.life = life;
        this.seed = seed;
    }
}
