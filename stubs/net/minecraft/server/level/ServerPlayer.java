// Stand-in for the game: a grounded player who joins the server's list and prints what it is sent.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    private final String name;

    public ServerPlayer(ServerLevel level, Vec3 pos, String name) {
        super(level, pos, true);
        this.name = name;
        level.m_7654_().m_6846_().m_11314_().add(this);
    }

    public void m_213846_(Component message) { System.out.println("[chat] " + name + ": " + message.getString()); }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + name + ": " + sound + " " + source + " volume " + volume + " pitch " + pitch);
    }
}
