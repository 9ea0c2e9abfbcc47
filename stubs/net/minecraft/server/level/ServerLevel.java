// Stand-in for the game: a flat server world whose surface is at height 64.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(server); }

    public int m_6924_(Heightmap.Types type, int x, int z) { return 64; }
}
