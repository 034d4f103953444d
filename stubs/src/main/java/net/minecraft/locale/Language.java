// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** en_us only: the lang files of the namespaces on the class path, then those of a resource pack folder. */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    private Language() {
        for (String ns : new String[]{"minecraft", "epicfight", "slm_codex"}) {
            try {
                for (URL url : java.util.Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        read(r);
                    }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Reads assets/<namespace>/lang/en_us.json of every namespace in a pack folder. */
    public void loadPack(Path pack) throws IOException {
        Path assets = pack.resolve("assets");
        if (!Files.isDirectory(assets)) return;
        try (var dirs = Files.list(assets)) {
            for (Path lang : dirs.map(d -> d.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
                try (Reader r = Files.newBufferedReader(lang)) {
                    read(r);
                }
        }
    }

    private void read(Reader reader) {
        new Gson().fromJson(reader, JsonObject.class).entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
    }

    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}
