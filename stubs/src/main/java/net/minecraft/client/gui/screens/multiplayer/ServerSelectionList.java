package net.minecraft.client.gui.screens.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ServerData;

/** Stand-in for the game's list widget on the multiplayer screen. */
public class ServerSelectionList {

    final List<OnlineServerEntry> children = new ArrayList<>();
    OnlineServerEntry selected;

    public Entry m_93511_() { return selected; }

    public interface Entry {}

    public record OnlineServerEntry(ServerData m_99898_) implements Entry {}
}
