/*
 * Checks, through the stub game, that loading the server list puts a ServerInfoAD built from
 * config/barreladconfig.json ahead of the saved servers, that saving leaves it out, that pinging
 * it runs no save, and that the multiplayer screen opens its url instead of connecting. Each load
 * writes servers.txt with one server, so index 0 is the ad and index 1 the saved server.
 */
package me.cynelor.mod.forge.vatbarrel11902forge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModJobsTest {

    /**
     * The only null here is the icon, so replace("null", "'I'") changes just the icon to I.
     */
    static final String CONFIG = "{'title':'T','context':'M','icon':null,'url':'u'}";

    @TempDir
    Path dir;

    ServerList load(String config) throws IOException {
        // Creates config/ under dir and becomes what m_91087_ returns, so it must come before the
        // config write and the ServerList.
        new Minecraft(dir.toFile());
        if (config != null) {
            Files.writeString(dir.resolve("config/barreladconfig.json"), config);
        }
        Files.writeString(dir.resolve("servers.txt"), "s.example S");
        ServerList servers = new ServerList(Minecraft.m_91087_());
        servers.load();
        return servers;
    }

    @Test
    void loadPutsTheConfiguredAdOnTop() throws IOException {
        ServerInfoAD ad = (ServerInfoAD) load(CONFIG.replace("null", "'I'")).get(0);
        assertEquals(List.of("T", "M", "I", "u"), List.of(ad.f_105362_, ad.f_105365_.getString(), ad.iconB64, ad.url));
        assertNull(load(CONFIG).get(0).iconB64);
    }

    @Test
    void aMissingConfigIsWrittenAndABrokenOneStillGivesTheAd() throws IOException {
        assertEquals("我的世界", load(null).get(0).f_105362_);
        ServerInfoAD ad = (ServerInfoAD) load("{'url':'u'}").get(0);
        assertEquals(List.of("广告", "", true, 0L, 760, ""), List.of(ad.f_105362_, ad.f_105365_.getString(), ad.f_105369_, ad.f_105366_, ad.f_105367_, ad.f_105364_.getString()));
        assertNull(ad.url);
    }

    @Test
    void saveLeavesTheAdOut() throws IOException {
        ServerList servers = load(null);
        servers.save();
        assertEquals("s.example S\n", Files.readString(dir.resolve("servers.txt")));
        assertInstanceOf(ServerInfoAD.class, servers.get(0));
    }

    @Test
    void onlyServersArePinged() throws IOException {
        ServerList servers = load(null);
        boolean[] saved = {false};
        // The ad is not pinged, so the saver stays unrun; the saved server at index 1 is pinged
        // and saved by the stub pinger.
        new ServerStatusPinger().pingServer(servers.get(0), () -> saved[0] = true);
        assertFalse(saved[0]);
        new ServerStatusPinger().pingServer(servers.get(1), () -> saved[0] = true);
        assertTrue(saved[0]);
    }

    @Test
    void selectingTheAdOffersToOpenIt() throws IOException {
        load(null);
        JoinMultiplayerScreen screen = new JoinMultiplayerScreen();
        // Selecting the ad relabels the select button and turns edit and delete off; the saved
        // server keeps all three enabled.
        screen.select(0);
        assertTrue(screen.render().endsWith("[打开网址] [selectServer.edit (off)] [selectServer.delete (off)] "));
        screen.select(1);
        assertTrue(screen.render().endsWith("[selectServer.select] [selectServer.edit] [selectServer.delete] "));
    }

    @Test
    void joiningTheAdOpensItsUrl() throws IOException {
        load(CONFIG);
        JoinMultiplayerScreen screen = new JoinMultiplayerScreen();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out));
        screen.select(0);
        // Joining the selected ad and joining a new ServerInfoAD both open u; the saved server
        // then prints its connection line.
        screen.joinSelectedServer();
        screen.join(new ServerInfoAD());
        screen.select(1);
        screen.joinSelectedServer();
        // With a config lacking url, neither join of the ad below prints anything, which the final
        // assertion confirms.
        load("{}");
        screen = new JoinMultiplayerScreen();
        screen.select(0);
        screen.joinSelectedServer();
        screen.join(new ServerInfoAD());
        System.setOut(stdout);
        assertEquals("Opening URI: u\nOpening URI: u\nConnecting to s.example\n", out.toString());
    }
}
