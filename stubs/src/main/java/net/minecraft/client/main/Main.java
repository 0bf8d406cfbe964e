/*
 * Uses only --gameDir and drives the multiplayer screen from typed lines, instead of starting the
 * full game client.
 */
package net.minecraft.client.main;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;

/** Stand-in for the game's start: the multiplayer screen, driven by typed commands. */
public class Main {

    public static void main(String[] args) {
        new Minecraft(new File(args[List.of(args).indexOf("--gameDir") + 1]));
        JoinMultiplayerScreen screen = new JoinMultiplayerScreen();
        Scanner in = new Scanner(System.in);
        for (String command = ""; !command.equals("quit"); command = in.hasNextLine() ? in.nextLine().trim() : "quit") {
            try {
                if (command.equals("join")) {
                    screen.joinSelectedServer();
                } else if (!command.isEmpty()) {
                    screen.select(Integer.parseInt(command.replace("select ", "")));
                }
            } catch (RuntimeException e) {
                System.out.println("select N, join or quit");
            }
            System.out.println(screen.render());
        }
    }
}
