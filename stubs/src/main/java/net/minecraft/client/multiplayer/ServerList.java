/*
 * Keeps the list as servers.txt lines of address and name, where the game stores servers.dat as
 * NBT with icons and other fields.
 */
package net.minecraft.client.multiplayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's saved servers: game dir/servers.txt, a line each, "address name". */
public class ServerList {

    private final List<ServerData> f_105427_ = new ArrayList<>();
    private final File file;

    public ServerList(Minecraft minecraft) {
        this.file = new File(minecraft.f_91069_, "servers.txt");
    }

    public void load() {
        f_105427_.clear();
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                f_105427_.add(new ServerData(line.substring(line.indexOf(' ') + 1), line.split(" ")[0], false));
            }
        } catch (IOException e) {
            // Nothing saved yet.
        }
    }

    public void save() {
        try {
            Files.write(file.toPath(), f_105427_.stream().map(data -> data.ip + " " + data.f_105362_).toList());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ServerData get(int index) { return f_105427_.get(index); }
    public int size() { return f_105427_.size(); }
}
