/*
 * Loads JSON files from the "curios_codex" resource directory during resource reloads and exposes
 * them as curios codex entries looked up by resource location. prepare gathers the raw JSON into a
 * map, apply parses each element into a JsonCuriosCodexEntry, and the finished map replaces the
 * static one that getEntry reads. Before the first reload completes, getEntry returns empty for
 * every id.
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
import lannerix.sl.codex.jsoncodex.JsonCuriosCodexEntry;

public class CuriosCodeDataManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	/**
	 * Static, so one map serves all instances and all callers; replaced by reference on every
	 * apply.
	 */
	private static Map<ResourceLocation, JsonCuriosCodexEntry> codexEntries = new HashMap<>();

	@NotNull
	@Override
	protected Map<ResourceLocation, JsonElement> prepare(@NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		SLMCodex.LOGGER.info("[Curios Codex Entry] Preparing Codex JSONs...");
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		SimpleJsonResourceReloadListener.scanDirectory(manager, "curios_codex", GSON, map);
		return map;
	}

	@Override
	protected void apply(@NotNull Map<ResourceLocation, JsonElement> object, @NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		final Map<ResourceLocation, JsonCuriosCodexEntry> newEntries = new HashMap<>();
		object.forEach((location, element) -> {
			try {
				final JsonCuriosCodexEntry entry = GSON.fromJson(element, JsonCuriosCodexEntry.class);
				newEntries.put(location, entry);
				SLMCodex.LOGGER.info("[Curios Codex Entry] Codex {} added!", location);
			} catch (Exception e) {
				SLMCodex.LOGGER.error("[Curios Codex Entry] Error when trying to load the Codex: {}, due to a: {}", location, e.getMessage());
			}
		});
		// Swapping in the fresh map last means entries from files that were removed since the
		// previous reload disappear.
		codexEntries = newEntries;
	}

	public static Optional<JsonCuriosCodexEntry> getEntry(ResourceLocation id) {
		// Missing ids produce an empty Optional rather than null.
		return Optional.ofNullable(codexEntries.get(id));
	}
}
