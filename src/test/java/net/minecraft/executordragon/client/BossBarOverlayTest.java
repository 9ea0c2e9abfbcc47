/*
 * Drives BossBarOverlay by posting the overlay render event onto a recording GuiGraphics 480
 * pixels wide, then checks the recorded draw lines. Host.start runs once for the class, and the
 * bars are cleared before each test, so each test sees only the bars it adds itself.
 */
package net.minecraft.executordragon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossBarOverlayTest {

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @BeforeEach
    void clearBars() {
        BossBarManager.getInstance().clear();
    }

    private static List<String> render() {
        // The asserts expect bars at x 136, which is (480 - 208) / 2 for a 208-pixel bar.
        GuiGraphics graphics = new GuiGraphics(480);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.draws;
    }

    private static BossBarData bar(float health, float max, float lastDamage) {
        BossBarData data = new BossBarData(UUID.randomUUID());
        data.currentHealth = health;
        data.maxHealth = max;
        data.lastDamage = lastDamage;
        // The id is fresh, so updateBar sets indicatorHealth to the new health.
        BossBarManager.getInstance().updateBar(data);
        return data;
    }

    @Test
    void summonedBossBarIsDrawnStackedAndClearedOnLeave() {
        Host.run("/executordragon");
        Host.run("tick 1");
        // The summoned boss's bar is already present, so this bar comes second; the asserts expect
        // it 26 pixels lower, at y 26.
        bar(100, 100, 0);
        List<String> draws = render();
        assertTrue(draws.get(0).contains(" at 136,0 uv 0,0 size 208x30"), draws::toString);
        assertTrue(draws.stream().anyMatch(d -> d.startsWith("text \"ExecutorDragon\"")));
        assertTrue(draws.stream().anyMatch(d -> d.startsWith("text \"???\" at 231,14")));
        assertTrue(draws.stream().anyMatch(d -> d.contains(" at 136,26 uv 0,0 size 208x30")), draws::toString);

        // leave clears the client level, and after one more tick the overlay draws nothing.
        Host.run("leave");
        Host.run("tick 1");
        assertEquals(List.of(), render());
    }

    @Test
    void healthAndLastHitAreFormatted() {
        // Covers large values, last hits at or above the maximum, infinite health and a value just
        // under a million. The loop only checks that each text appears somewhere, not which bar
        // drew it.
        bar(2.5e6f, 1e7f, 1e7f);
        bar(5e33f, 1e34f, 1.1e34f);
        bar(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 0);
        bar(999999.9f, 1e6f, 0);
        List<String> draws = render();
        for (String text : new String[]{"2.5 Million", "Killed", "5.0 Decillion", "Overkill", "Infinity", "999999"}) {
            assertTrue(draws.stream().anyMatch(d -> d.startsWith("text \"" + text + "\"")), text + " in " + draws);
        }
    }
}
