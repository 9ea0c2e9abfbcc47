// Stand-in for the game: who runs a command: its level and position.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 pos;

    public CommandSourceStack(ServerLevel level, Vec3 pos) {
        this.level = level;
        this.pos = pos;
    }

    public ServerLevel m_81372_() { return level; }

    public Vec3 m_81371_() { return pos; }
}
