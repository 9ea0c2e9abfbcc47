/*
 * A boss that is no entity: it has a position in a level and is ticked by BossManager, on the
 * client side through tickClient and on the server side through tickServer.
 */
package net.minecraft.executordragon.client.NoEntity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class BossBase {

    protected final UUID id = UUID.randomUUID();
    protected boolean noGravity;
    protected ServerBossEvent bossEvent;
    protected int tickCount;
    private final Vec3 pos;
    private final Level level;

    protected BossBase(Vec3 pos, float rotX, float rotY, Level level) {
        this.pos = pos;
        this.level = level;
    }

    public Level level() { return level; }

    public Vec3 pos() { return pos; }

    public void tick() {
        if (level().m_5776_()) {
            tickClient();
        } else {
            tickServer();
        }
    }

    protected ServerBossEvent createBossEvent() {
        return new ServerBossEvent(Component.m_237113_(getBossName()));
    }

    public abstract double getBossWidth();

    public abstract double getBossHeight();

    public abstract double getEyeHeight();

    public abstract float getMovementSpeed();

    public abstract String getBossName();

    protected abstract void tickServer();

    protected abstract void tickClient();

    @Nullable
    public abstract SoundEvent getMusic();

    public abstract boolean canPlayMusic();
}
