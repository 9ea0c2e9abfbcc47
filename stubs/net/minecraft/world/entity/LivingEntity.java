// Stand-in for the game: a living entity, such as a mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public LivingEntity(Level level, Vec3 pos, boolean onGround) { super(level, pos, onGround); }
}
