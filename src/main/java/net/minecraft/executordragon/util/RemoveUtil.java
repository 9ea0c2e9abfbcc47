/*
 * Clears entities around a point: every entity within the radius is discarded, except players and
 * those whose class name starts with one of the exempt prefixes.
 */
package net.minecraft.executordragon.util;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RemoveUtil {

    public static void deleteEntitiesInRadius(Level level, Vec3 center, double radius, String[] exempt) {
        AABB box = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
                center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
        level.m_6443_(Entity.class, box, entity -> !(entity instanceof ServerPlayer)
                        && entity.m_20238_(center) <= radius * radius
                        && Arrays.stream(exempt).noneMatch(entity.getClass().getName()::startsWith))
                .forEach(Entity::m_146870_);
    }
}
