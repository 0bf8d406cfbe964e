package net.minecraft.client;

import java.io.File;

/** Stand-in for the game: the running instance and its directory, with the config folder Forge makes. */
public class Minecraft {

    private static Minecraft instance;
    public final File f_91069_;

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        new File(gameDirectory, "config").mkdirs();
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
}
