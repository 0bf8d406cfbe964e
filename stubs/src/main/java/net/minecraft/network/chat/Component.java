package net.minecraft.network.chat;

/** Stand-in for the game's text: a literal, or a translation key shown as it is. */
public interface Component {

    String getString();

    static Component m_130674_(String text) {
        return () -> text == null ? "" : text;
    }

    static Component m_237115_(String key) {
        return () -> key;
    }
}
