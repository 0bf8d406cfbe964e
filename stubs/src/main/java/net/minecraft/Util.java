package net.minecraft;

/** Stand-in for the game's platform helper: opening a URI prints it, with no browser. */
public class Util {

    public static Util m_137581_() { return new Util(); }
    public void m_137646_(String uri) { System.out.println("Opening URI: " + uri); }
}
