package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader. Set as the system class loader, it defines the game's, Fabric API's
 * and the mod's classes itself, passed through Mixin, and hands every other class to its parent.
 * It reads fabric.mod.json, applies the mixin configs named there, loads the mod's en_us language
 * and calls the main, then the client entrypoints; main then starts the stand-in game's console.
 */
public class Knot extends ClassLoader {
    static IMixinTransformer transformer;
    private static JsonObject mod;
    private static boolean started;
    public static Map<String, String> language = Map.of();

    public Knot(ClassLoader parent) {
        super(parent);
    }

    public static void main(String[] args) throws Exception {
        start();
        Class.forName("net.minecraft.Console", true, getSystemClassLoader()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Loads the mod and calls its entrypoints, once. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        mixins();
        language = new Gson().fromJson(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), Map.class);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String side : new String[] {"main", "client"}) {
            // Each side's array must be present and hold plain class names: a missing array or an
            // object entry fails here, while Fabric Loader treats a missing side as empty and also
            // accepts adapter objects and member references.
            for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    /** Boots Mixin before the first game or mod class is defined. */
    private static synchronized IMixinTransformer mixins() throws IOException, ReflectiveOperationException {
        if (mod == null) {
            mod = JsonParser.parseReader(read("fabric.mod.json")).getAsJsonObject();
            MixinBootstrap.init();
            // The side is always client here, while Fabric Loader sets it from the environment it
            // was launched in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        return transformer;
    }

    private static InputStream open(String resource) throws IOException {
        InputStream in = Knot.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IOException(resource + " not found");
        return in;
    }

    private static Reader read(String resource) throws IOException {
        return new InputStreamReader(open(resource), StandardCharsets.UTF_8);
    }

    static byte[] bytes(String className) throws ClassNotFoundException {
        try (InputStream in = open(className.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(className, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("com.jaltalor.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try {
                byte[] bytes = mixins().transformClassBytes(name, name, bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
