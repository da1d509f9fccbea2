/*
 * Stand-in for Fabric Loader's FabricLoader: getModContainer finds a mod by the id in the
 * fabric.mod.json files on the class path, and its metadata carries the version written there.
 */
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Rescans the class path's fabric.mod.json files on each call; Fabric Loader uses the mods
     * found at launch, including built-ins such as minecraft and java.
     */
    public Optional<ModContainer> getModContainer(String id) {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.get("id").getAsString().equals(id)) {
                        return Optional.of(new Mod(id, json.get("version").getAsString()));
                    }
                }
            }
            return Optional.empty();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private record Mod(String getId, String getFriendlyString) implements ModContainer, ModMetadata, Version {
        @Override
        public ModMetadata getMetadata() {
            return this;
        }

        @Override
        public Version getVersion() {
            return this;
        }

        @Override
        public String toString() {
            return getFriendlyString;
        }
    }
}
