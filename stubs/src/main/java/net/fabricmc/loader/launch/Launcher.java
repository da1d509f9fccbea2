/*
 * Stand-in for Fabric Loader's launcher, the JVM main of every run. It does the loader's part and no
 * more: reads fabric.mod.json, applies the mod's mixins config with the real SpongePowered Mixin
 * library (side CLIENT), loads the stand-in game through a transforming class loader and calls each
 * "main" entrypoint, then hands standard input over to the stand-in game's console. It references no
 * game or mod class itself.
 */
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    private static final String GAME = "net.minecraft.client.main.Main";
    private static IMixinTransformer transformer;
    private static final Set<Config> CONFIGS = new HashSet<>();

    public static void main(String[] args) throws Exception {
        run(System.in);
    }

    /** Starts a fresh game with the mod loaded, and plays the commands read from the input. */
    public static void run(InputStream commands) throws Exception {
        JsonObject mod = readModJson();
        ClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader(), transformer(mod));
        Class<?> game = Class.forName(GAME, true, loader);
        // Loads every mixin target now, so a missing target fails the start rather than a later screen
        for (Config config : CONFIGS) {
            for (String target : config.getConfig().getTargets()) {
                Class.forName(target.replace('/', '.'), false, loader);
            }
        }
        Object console = game.getConstructor().newInstance();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        game.getMethod("run", InputStream.class).invoke(console, commands);
    }

    static JsonObject readModJson() throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IOException("fabric.mod.json introuvable");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // Mixin boots once per JVM; every later game shares the same transformer
    private static synchronized IMixinTransformer transformer(JsonObject mod) {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            CONFIGS.addAll(Mixins.getConfigs());
            MixinService.enterDefaultPhase();
            transformer = MixinService.createTransformer();
        }
        return transformer;
    }
}
