/*
 * Loads JSON files under the "renderable_codex" resource directory at each resource reload and
 * serves them as renderable codex entries keyed by resource location. Reading happens in prepare,
 * which only collects raw JSON elements; apply converts each into a JsonRenderableCodexEntry and
 * then publishes the whole map at once. getEntry answers from that static map, so it sees nothing
 * until a reload has gone through apply.
 */
package lannerix.sl.codex.jsoncodex.manager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.codex.SLMCodex;
import lannerix.sl.codex.jsoncodex.JsonRenderableCodexEntry;

public class RenderableCodexDataManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	/**
	 * Shared static state read by getEntry; apply replaces the reference instead of mutating the
	 * old map.
	 */
	private static Map<ResourceLocation, JsonRenderableCodexEntry> codexEntries = new HashMap<>();

	@NotNull
	@Override
	protected Map<ResourceLocation, JsonElement> prepare(@NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		SLMCodex.LOGGER.info("[Renderable Codex Entry] Preparing Codex JSONs...");
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		SimpleJsonResourceReloadListener.scanDirectory(manager, "renderable_codex", GSON, map);
		return map;
	}

	@Override
	protected void apply(@NotNull Map<ResourceLocation, JsonElement> object, @NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		final Map<ResourceLocation, JsonRenderableCodexEntry> newEntries = new HashMap<>();
		object.forEach((location, element) -> {
			try {
				final JsonRenderableCodexEntry entry = GSON.fromJson(element, JsonRenderableCodexEntry.class);
				newEntries.put(location, entry);
				SLMCodex.LOGGER.info("[Renderable Codex Entry] Codex {} added!", location);
			} catch (Exception e) {
				SLMCodex.LOGGER.error("[Renderable Codex Entry] Error when trying to load the Codex: {}, due to a: {}", location, e.getMessage());
			}
		});
		// The new map replaces the old one in a single assignment, so stale entries from an
		// earlier reload are not carried over.
		codexEntries = newEntries;
	}

	public static Optional<JsonRenderableCodexEntry> getEntry(ResourceLocation id) {
		// Returns empty when the id has no entry.
		return Optional.ofNullable(codexEntries.get(id));
	}
}
