// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.ResourceLocation;

public class SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogManager.getLogger();

    /** Reads <dir>/**.json of every namespace; the id drops the folder and ".json". Unreadable files are logged and left out. */
    public static void scanDirectory(ResourceManager manager, String dir, Gson gson, Map<ResourceLocation, JsonElement> output) {
        for (Map.Entry<ResourceLocation, Path> file : manager.listResources(dir, id -> id.path().endsWith(".json")).entrySet()) {
            ResourceLocation location = file.getKey();
            String path = location.path();
            ResourceLocation id = new ResourceLocation(location.namespace(), path.substring(dir.length() + 1, path.length() - ".json".length()));
            try (Reader reader = Files.newBufferedReader(file.getValue())) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (output.putIfAbsent(id, json) != null)
                    throw new IllegalStateException("Duplicate data file ignored with ID " + id);
            } catch (Exception e) {
                LOGGER.error("Couldn't parse data file {} from {}: {}", id, location, e.getMessage());
            }
        }
    }
}
