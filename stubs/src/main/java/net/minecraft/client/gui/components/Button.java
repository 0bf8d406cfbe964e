package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's button: a label and whether it can be pressed. */
public class Button {

    public boolean f_93623_ = true;
    private Component message;

    public Button(Component message) { this.message = message; }
    public void m_93666_(Component message) { this.message = message; }
    public Component getMessage() { return message; }
}
