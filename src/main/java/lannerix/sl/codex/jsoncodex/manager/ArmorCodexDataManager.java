/*
 * Loads JSON files from the "armor_codex" resource directory on each resource reload and keeps
 * them as armor codex entries keyed by resource location. prepare runs first and only scans the
 * directory into a map of raw JSON; apply then turns each element into a JsonArmorCodexEntry and
 * publishes the result. getEntry reads the published static map, so lookups return empty until the
 * first apply has finished.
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
import lannerix.sl.codex.jsoncodex.JsonArmorCodexEntry;

public class ArmorCodexDataManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	/**
	 * Shared by every instance and by all callers of getEntry; apply replaces the whole map rather
	 * than editing it.
	 */
	private static Map<ResourceLocation, JsonArmorCodexEntry> codexEntries = new HashMap<>();

	@NotNull
	@Override
	protected Map<ResourceLocation, JsonElement> prepare(@NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		SLMCodex.LOGGER.info("[Armor Codex Entry] Preparing Codex JSONs...");
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		SimpleJsonResourceReloadListener.scanDirectory(manager, "armor_codex", GSON, map);
		return map;
	}

	@Override
	protected void apply(@NotNull Map<ResourceLocation, JsonElement> object, @NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
		final Map<ResourceLocation, JsonArmorCodexEntry> newEntries = new HashMap<>();
		object.forEach((location, element) -> {
			try {
				final JsonArmorCodexEntry entry = GSON.fromJson(element, JsonArmorCodexEntry.class);
				newEntries.put(location, entry);
				SLMCodex.LOGGER.info("[Armor Codex Entry] Codex {} added!", location);
			} catch (Exception e) {
				SLMCodex.LOGGER.error("[Armor Codex Entry] Error when trying to load the Codex: {}, due to a: {}", location, e.getMessage());
			}
		});
		// Assigned only after the loop, so readers see either the previous complete map or the new
		// one, never a half-filled map.
		codexEntries = newEntries;
	}

	public static Optional<JsonArmorCodexEntry> getEntry(ResourceLocation id) {
		// An id with no loaded entry yields Optional.empty() instead of null.
		return Optional.ofNullable(codexEntries.get(id));
	}
}
