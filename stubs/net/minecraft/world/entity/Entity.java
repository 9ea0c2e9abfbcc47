// Stand-in for the game: a thing at a position in a level; it joins the level when made.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final Vec3 pos;
    private final boolean onGround;

    public Entity(Level level, Vec3 pos, boolean onGround) {
        this.level = level;
        this.pos = pos;
        this.onGround = onGround;
        level.entities.add(this);
    }

    public Vec3 m_20182_() { return pos; }

    public boolean m_20096_() { return onGround; }

    public double m_20238_(Vec3 o) {
        double dx = pos.f_82479_ - o.f_82479_, dy = pos.f_82480_ - o.f_82480_, dz = pos.f_82481_ - o.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_146870_() { level.entities.remove(this); }
}
