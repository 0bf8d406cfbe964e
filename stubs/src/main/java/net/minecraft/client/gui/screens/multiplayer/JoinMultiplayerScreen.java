/*
 * join only prints the address and render returns text, where the game's screen opens a connecting
 * screen and draws widgets; entries are pinged at once in the constructor rather than on a
 * background thread as they are drawn.
 */
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's multiplayer screen, drawn as text. */
public class JoinMultiplayerScreen {

    protected ServerSelectionList f_99673_ = new ServerSelectionList();
    private Button f_99678_ = new Button(Component.m_237115_("selectServer.edit"));
    private Button f_99679_ = new Button(Component.m_237115_("selectServer.select"));
    private Button f_99680_ = new Button(Component.m_237115_("selectServer.delete"));

    public JoinMultiplayerScreen() {
        ServerList servers = new ServerList(Minecraft.m_91087_());
        servers.load();
        for (int i = 0; i < servers.size(); i++) {
            ServerData data = servers.get(i);
            f_99673_.children.add(new ServerSelectionList.OnlineServerEntry(data));
            if (!data.f_105369_) {
                new ServerStatusPinger().pingServer(data, servers::save);
            }
        }
        onSelectedChange();
    }

    public void select(int index) {
        f_99673_.selected = f_99673_.children.get(index);
        onSelectedChange();
    }

    void onSelectedChange() {
        f_99679_.f_93623_ = f_99678_.f_93623_ = f_99680_.f_93623_ = f_99673_.selected != null;
    }

    public void joinSelectedServer() {
        if (f_99673_.selected != null) {
            join(f_99673_.selected.m_99898_());
        }
    }

    public void join(ServerData data) {
        System.out.println("Connecting to " + data.ip);
    }

    public String render() {
        String text = "";
        for (ServerSelectionList.OnlineServerEntry entry : f_99673_.children) {
            ServerData data = entry.m_99898_();
            text += (entry == f_99673_.selected ? "> " : "  ") + f_99673_.children.indexOf(entry) + " " + data.f_105362_
                    + " | " + data.f_105365_.getString() + " | " + data.f_105366_ + " ms\n";
        }
        for (Button button : new Button[] {f_99679_, f_99678_, f_99680_}) {
            text += "[" + button.getMessage().getString() + (button.f_93623_ ? "] " : " (off)] ");
        }
        return text;
    }
}
