package net.minecraftforge.fml.common;

/** Stand-in for Forge's annotation: marks the class that the loader constructs for a mod id. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
