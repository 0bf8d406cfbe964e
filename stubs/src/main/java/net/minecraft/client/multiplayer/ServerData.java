package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's server entry. */
public class ServerData {

    public String f_105362_;
    public String ip;
    public Component f_105364_;
    public Component f_105365_;
    public long f_105366_;
    public int f_105367_;
    public boolean f_105369_;
    public String iconB64;

    /**
     * Ignores lan, unlike the game's class, which stores it.
     */
    public ServerData(String name, String ip, boolean lan) {
        this.f_105362_ = name;
        this.ip = ip;
    }

    public void m_105383_(String iconB64) { this.iconB64 = iconB64; }
}
