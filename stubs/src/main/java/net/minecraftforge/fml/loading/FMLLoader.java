/*
 * Finds the mod by scanning class files beside mods.toml with ASM and constructs it by reflection
 * on the system class loader, instead of going through Forge's mod discovery and its own class
 * loaders.
 */
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Stand-in for Forge's mod loader, a Java agent: runs Mixin with the mod's configs, as its service on
 * the class path with a client-side platform agent and a blackboard, and constructs the mod.
 */
public class FMLLoader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        URL modsToml = ClassLoader.getSystemResource("META-INF/mods.toml");
        Mixins.addConfigurations(new Manifest(new URL(modsToml, "MANIFEST.MF").openStream()).getMainAttributes().getValue("MixinConfigs").split(","));
        IMixinTransformer transformer = ((FMLLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                try {
                    // Only classes under net/minecraft/ reach Mixin here, whereas Forge's loader
                    // passes mod classes through its transformers too.
                    return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });

        String modId = new String(modsToml.openStream().readAllBytes()).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]*)\".*", "$1");
        for (Path file : Files.walk(Path.of(new URL(modsToml, "..").toURI())).filter(file -> file.toString().endsWith(".class")).toList()) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation ->
                    annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && annotation.values.get(1).equals(modId))) {
                System.out.println("Constructing mod " + modId);
                Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
            }
        }
    }

    public String getName() { return "FML"; }
    public Phase getInitialPhase() { return Phase.DEFAULT; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(Agent.class.getName()); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    /**
     * runTransformers is ignored and the bytes come straight from the system class loader, whereas
     * the Mixin service Forge uses runs the class through its transformers when that flag is set.
     */
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, ClassReader.EXPAND_FRAMES);
        return node;
    }

    public static class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() {}
        public String getSideName() { return "CLIENT"; }
        public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    }

    public static class Blackboard implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}

        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
    }
}
