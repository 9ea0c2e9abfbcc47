// Stand-in for the game: the server's boss event and its progress.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public class ServerBossEvent {
    private float progress = 1.0f;

    public ServerBossEvent(Component name) {}

    public void m_142711_(float progress) { this.progress = progress; }
}
