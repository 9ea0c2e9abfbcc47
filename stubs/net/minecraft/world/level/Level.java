// Stand-in for the game: a world that holds entities; client side when it has no server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;

    public Level(MinecraftServer server) { this.server = server; }

    public boolean m_5776_() { return server == null; }

    public MinecraftServer m_7654_() { return server; }

    /**
     * Tests only each entity's position against the box, where the game checks bounding-box
     * overlap.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.m_82390_(e.m_20182_()) && test.test(e)).toList();
    }
}
