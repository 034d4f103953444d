// Stand-in for Minecraft 1.21.1: a data pack folder read as the game's resource manager.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Path pack;

    public ResourceManager(Path pack) {
        this.pack = pack;
    }

    /** Every file under data/<namespace>/<path>/ whose id passes the filter, keyed <namespace>:<path>/<file>. */
    public Map<ResourceLocation, Path> listResources(String path, Predicate<ResourceLocation> filter) {
        // Values are file paths, one per id, unlike Minecraft, which gives Resource objects and
        // layers several packs.
        Map<ResourceLocation, Path> found = new TreeMap<>(java.util.Comparator.comparing(ResourceLocation::toString));
        Path data = pack.resolve("data");
        if (!Files.isDirectory(data)) return found;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path root = ns.resolve(path);
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(f -> {
                        ResourceLocation id = ResourceLocation.tryParse(ns.getFileName() + ":" + path + "/" + root.relativize(f).toString().replace('\\', '/'));
                        if (id != null && filter.test(id)) found.put(id, f);
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
