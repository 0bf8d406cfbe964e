package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's pinger: marks the entry pinged with no network, then saves. */
public class ServerStatusPinger {

    public void pingServer(ServerData data, Runnable saver) {
        data.f_105369_ = true;
        data.f_105366_ = 1;
        data.f_105365_ = Component.m_130674_("A Minecraft Server");
        saver.run();
    }
}
