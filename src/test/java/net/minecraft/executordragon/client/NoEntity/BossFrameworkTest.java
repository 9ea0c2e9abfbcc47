/*
 * Tests the no-entity boss framework without the command. A boss in a client level is ticked
 * directly, then a server-level boss is ticked through BossManager to check when its lightning
 * barrage appears, where strikes land and when they expire. A second test checks RemoveUtil's
 * radius, player and prefix rules on a fresh level.
 */
package net.minecraft.executordragon.client.NoEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.client.render.ExecutordragonLogic;
import net.minecraft.executordragon.util.RemoveUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BossFrameworkTest {

    private final BossManager manager = BossManager.getInstance();

    @Test
    void barrageStrikesSurfaceOrGroundedMobsNearTheBossAndExpires() throws Exception {
        Host.start();
        // A boss in a client level does no server work.
        ExecutordragonLogic clientBoss = new ExecutordragonLogic(new Vec3(0, 64, 0), 0, 0, new ClientLevel());
        // Direct ticks of a client-level boss go to tickClient, so nothing is queued and no bar is
        // created.
        for (int i = 0; i < 30; i++) clientBoss.tick();
        assertTrue(manager.lightningEffects.isEmpty() && BossBarManager.getInstance().getAllBars().isEmpty());

        List<Vec3> targets = new ArrayList<>();
        for (int x = -20; x <= 20; x += 2) {
            targets.add(new LivingEntity(Host.level, new Vec3(x + 0.5, 65, 0.5), true).m_20182_());
        }
        // The mob at x 40.5 and the airborne mob must never be struck: the check below accepts
        // only the 21 grounded targets or height 64.
        new LivingEntity(Host.level, new Vec3(40.5, 65, 0.5), true);
        new LivingEntity(Host.level, new Vec3(0.5, 65, 10.5), false);
        manager.add(new ExecutordragonLogic(new Vec3(0, 64, 0), 0, 0, Host.level));

        for (int i = 0; i < 29; i++) manager.tick();
        assertTrue(manager.lightningEffects.isEmpty());
        manager.tick();
        int count = manager.lightningEffects.size();
        assertTrue(count >= 1200 && count <= 2000, "barrage of " + count);
        for (LightningEffect effect : manager.lightningEffects) {
            assertTrue(effect.pos.f_82480_ == 64 || targets.contains(effect.pos));
        }
        // Strikes from tick 30 are decremented in that tick and in every later one. They survive 9
        // decrements but not 10, which fits a starting life of 10.
        for (int i = 0; i < 8; i++) manager.tick();
        assertFalse(manager.lightningEffects.isEmpty());
        manager.tick();
        assertTrue(manager.lightningEffects.isEmpty());
    }

    @Test
    void removeUtilClearsTheRadiusButPlayersAndExempt() {
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level, new Vec3(1, 64, 0), "Player");
        LivingEntity inside = new LivingEntity(level, new Vec3(3, 64, 3), true);
        LivingEntity outside = new LivingEntity(level, new Vec3(5, 64, 1), true);
        LivingEntity exempt = new LivingEntity(level, new Vec3(0, 64, 1), true) {};

        // Radius 5 from (0,64,0): (3,64,3) has squared distance 18, which is at most 25, so it is
        // removed. (5,64,1) has 26, so it stays although it lies inside the box. The player is
        // skipped, and the anonymous subclass's name starts with this test class's name, so it is
        // exempt.
        RemoveUtil.deleteEntitiesInRadius(level, new Vec3(0, 64, 0), 5.0, new String[]{getClass().getName()});
        assertFalse(level.entities.contains(inside));
        assertEquals(List.of(player, outside, exempt), level.entities);
    }
}
