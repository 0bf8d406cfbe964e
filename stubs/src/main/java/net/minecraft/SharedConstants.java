package net.minecraft;

/** Stand-in for the game's constants: the running version is 1.19.2, protocol 760. */
public class SharedConstants {

    public static SharedConstants m_183709_() { return new SharedConstants(); }
    public int getProtocolVersion() { return 760; }
}
