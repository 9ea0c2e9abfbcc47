/*
 * Runs the summon command through the host, ticks 200 times and reads the captured standard
 * output. It checks for four chat taunts whose translation keys were resolved to text, exactly one
 * growl sound, and a lightning total taken from the host's last summary line.
 */
package net.minecraft.executordragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExecutordragonTest {

    @Test
    void summonedBossTauntsGrowlsAndStrikes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Host.start();
        Host.run("/executordragon");
        Host.run("tick 200");
        List<String> lines = out.toString().lines().toList();

        List<String> taunts = lines.stream().filter(l -> l.startsWith("[chat] Player: ")).toList();
        assertEquals(4, taunts.size());
        assertTrue(taunts.stream().noneMatch(l -> l.contains("dialog.executordragon")), taunts::toString);
        assertEquals(1, lines.stream().filter(l -> l.contains("executordragon:dragon_growl")).count());
        // Six barrages of 1200 to 2000 strikes each.
        int queued = Integer.parseInt(lines.get(lines.size() - 1).replaceAll(".*run, (\\d+) lightning.*", "$1"));
        // The last line is the host's tick summary, such as "200 ticks run, 9000 lightning effects
        // queued, ..."; 9000 lies between the bounds 7200 and 12000.
        assertTrue(queued >= 6 * 1200 && queued <= 6 * 2000, lines.get(lines.size() - 1));
    }
}
