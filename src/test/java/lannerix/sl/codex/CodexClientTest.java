/*
 * Runs the mod in a client with Curios loaded and Epic Fight absent, and drives it through game
 * commands. It checks the key mapping and hint, the reload listeners, data reloads from the copied
 * pack, tooltip hints and name colours, and which codex screen the key opens for each kind of
 * item. Tests that edit pack files write the original back, or delete their own file, and reload,
 * so later tests see the example data.
 */
package lannerix.sl.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import lannerix.sl.codex.events.CodexScreenEvent;
import lannerix.sl.codex.interfaces.ICodex;
import lannerix.sl.codex.jsoncodex.manager.ArmorCodexDataManager;
import lannerix.sl.codex.jsoncodex.manager.CuriosCodeDataManager;
import lannerix.sl.codex.jsoncodex.manager.RenderableCodexDataManager;
import lannerix.sl.codex.screens.ArmorCodexInventoryScreen;
import lannerix.sl.codex.screens.CuriosCodexInventoryScreen;
import lannerix.sl.codex.screens.ItemCodexInventoryScreen;
import lannerix.sl.codex.screens.WeaponCodexInventoryScreen;

/**
 * A client with Curios loaded and Epic Fight absent.
 */
class CodexClientTest extends GameSupport {
    @BeforeAll
    static void startClient() throws Exception {
        // This runs once for the class, so every test shares one game and one pack copy; only the
        // open screen is reset before each test.
        start(Dist.CLIENT, "curios");
    }

    @Test
    void clientStartRegistersListenersAndOnlyTheLoadedCompat() {
        assertTrue(SLMCodex.isCurios);
        assertFalse(SLMCodex.isEpicFight);
        // Posting a fresh AddReloadListenerEvent collects whatever listeners the mod adds.
        // Comparing by class checks that the renderable, armor and curios data managers are all
        // there; the curios one is present because Curios is loaded.
        List<Class<?>> listeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners().stream().<Class<?>>map(Object::getClass).toList();
        assertTrue(listeners.containsAll(List.of(RenderableCodexDataManager.class, ArmorCodexDataManager.class, CuriosCodeDataManager.class)), listeners::toString);
    }

    @Test
    void codexKeyIsXAndNamedInTheHint() throws Exception {
        // The codex key is expected to be the first registered mapping.
        KeyMapping key = game.keyMappings.getFirst();
        assertEquals("slm_codex.core.key.render_details_screen", key.getName());
        assertEquals("slm_codex.key.config_name", key.getCategory());
        // The char 'X' widens to the int key value, and the key's display name turns that value
        // back into the character shown as "[X]" in the hint.
        assertEquals('X', key.getKey().getValue());
        assertHas(run("tooltip iron_chestplate"), "Press [X] ");
    }

    @Test
    void reloadKeysEntriesByPathSkipsBrokenFilesAndReplacesAll() throws Exception {
        // An entry in a subfolder is keyed by its path without the extension, so
        // sets/iron_boots.json becomes minecraft:sets/iron_boots.
        write("data/minecraft/armor_codex/sets/iron_boots.json", "{\"nameKey\": \"x\", \"armorSlot\": \"feet\"}");
        // Here correctionFactor is a string where a number is read, so this file fails to load.
        // The checks below show it is skipped while the other entries still load.
        write("data/minecraft/armor_codex/bad.json", "{\"correctionFactor\": \"high\"}");
        game.reload();
        assertTrue(ArmorCodexDataManager.getEntry(ResourceLocation.parse("minecraft:sets/iron_boots")).isPresent());
        assertTrue(ArmorCodexDataManager.getEntry(ResourceLocation.parse("minecraft:bad")).isEmpty());
        assertTrue(ArmorCodexDataManager.getEntry(ResourceLocation.parse("minecraft:iron_chestplate")).isPresent());
        assertTrue(CuriosCodeDataManager.getEntry(ResourceLocation.parse("minecraft:totem_of_undying")).isPresent());

        // After both files are removed and the pack reloads, the boots entry is gone, so a reload
        // replaces the whole entry map rather than merging into it.
        Files.delete(pack.resolve("data/minecraft/armor_codex/sets/iron_boots.json"));
        Files.delete(pack.resolve("data/minecraft/armor_codex/bad.json"));
        game.reload();
        assertTrue(ArmorCodexDataManager.getEntry(ResourceLocation.parse("minecraft:sets/iron_boots")).isEmpty());
    }

    @Test
    void tooltipHintNamesTheCodexKindAndEndsOnTheFinalSegment() throws Exception {
        // The hint names the codex kind, then lists only the segments that codex has, in a fixed
        // order, with no trailing comma after the last one.
        assertEquals("Press [X] for the armor codex: description, passives", run("tooltip iron_chestplate").getLast());
        assertEquals("Press [X] for the curios codex: description, skills", run("tooltip totem_of_undying").getLast());
        assertEquals("Press [X] for the item codex: description", run("tooltip compass").getLast());
        assertEquals("Press [X] for the weapon codex: description, skills, innate skill", run("tooltip iron_sword").getLast());
        // Short form: without Epic Fight an item that keeps its innate skill shows no segment.
        assertEquals("Press [X] for the weapon codex: ", run("tooltip othermod:ultimate_sword").getLast());
        // Items without a codex get no hint line; their tooltip is just the item name.
        List<String> stick = run("tooltip stick");
        assertEquals(List.of("Stick"), stick);
        // With a null player, even a codex item shows only its name and no hint.
        List<String> noPlayer = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("iron_chestplate")))
                .getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(c -> c.getString()).toList();
        assertEquals(List.of("Iron Chestplate"), noPlayer);
    }

    private static ICodex codex(String id) {
        // Registry items are read through the codex interface; an item that does not implement it
        // would throw ClassCastException here.
        return (ICodex) (Object) BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    @Test
    void nameColourIsAFormattingNameThenHexThenWhite() throws Exception {
        // The three cases run in order: a formatting name resolves to that colour, a hex string is
        // used as given, and "#GG0000", which is not valid hex, falls back to white.
        assertEquals(ChatFormatting.GRAY.getColor(), codex("iron_chestplate").getName().getStyle().getColor());
        assertEquals(0xFFD700, codex("totem_of_undying").getName().getStyle().getColor());
        write("data/minecraft/renderable_codex/stick.json", "{\"nameKey\": \"x\", \"nameColorKey\": \"#GG0000\", \"itemType\": \"item\"}");
        game.reload();
        assertEquals(0xFFFFFF, codex("stick").getName().getStyle().getColor());
        Files.delete(pack.resolve("data/minecraft/renderable_codex/stick.json"));
        game.reload();
    }

    @Test
    void overwriteTooltipHidesOnlyTheItemsOwnLines() throws Exception {
        List<String> lines = run("tooltip compass");
        assertFalse(lines.contains("Points to the world spawn"), lines::toString);
        assertHas(lines, "item codex");

        String entry = Files.readString(pack.resolve("data/minecraft/renderable_codex/compass.json"));
        // Only the overwrite flag in the copied JSON is flipped. The saved text is written back
        // afterwards and reloaded, so the item's own lines are hidden again for later tests.
        write("data/minecraft/renderable_codex/compass.json", entry.replace("\"overwritteTooltip\": true", "\"overwritteTooltip\": false"));
        game.reload();
        assertHas(run("tooltip compass"), "Points to the world spawn");
        write("data/minecraft/renderable_codex/compass.json", entry);
        game.reload();
    }

    @Test
    void codexKeyOpensTheScreenOfTheHoveredItemOnce() throws Exception {
        run("hover iron_chestplate", "key x");
        assertInstanceOf(ArmorCodexInventoryScreen.class, screen());
        List<String> armor = run("render");
        for (String text : List.of("Iron Chestplate", "Plain iron plates over a", "Sturdy", "Takes a little less", "Stacks with the other"))
            assertHas(armor, "text \"" + text);
        // Correction factor 12 moves the model from y 100 to 112.
        assertHas(armor, "entity RemotePlayer [standing] chest=minecraft:iron_chestplate at 80,112");
        // Pressing the key again while the codex screen is open keeps the same instance instead of
        // opening a new one.
        Object open = screen();
        run("key x");
        assertSame(open, screen());

        // Esc returns to the inventory first, so each hover and key press starts from the
        // inventory screen.
        run("esc", "hover totem_of_undying", "key x");
        assertInstanceOf(CuriosCodexInventoryScreen.class, screen());
        assertHas(run("render"), "text \"charm\"");

        run("esc", "hover compass", "key x");
        assertInstanceOf(ItemCodexInventoryScreen.class, screen());
        assertHas(run("render"), "item minecraft:compass");

        run("esc", "hover diamond_sword", "key x");
        assertInstanceOf(WeaponCodexInventoryScreen.class, screen());
        List<String> weapon = run("render");
        // Without Epic Fight no combo tab is built, so its "Combos" title never appears.
        assertFalse(weapon.stream().anyMatch(line -> line.contains("Combos")), weapon::toString);

        run("esc", "hover stick", "key x");
        // The stick has no codex, so the key leaves the inventory open.
        assertInstanceOf(InventoryScreen.class, screen());
    }

    @Test
    void escapeReturnsToTheInventoryAndReopensOnTheKey() throws Exception {
        run("hover compass");
        Object inventory = screen();
        run("key x", "esc");
        // Esc restores the exact inventory instance given as the parent. It also clears the
        // event's key visibility flag and active screen class, which is why the key can open the
        // codex again afterwards.
        assertSame(inventory, screen());
        assertFalse(CodexScreenEvent.codexKeyVisibility);
        assertNull(CodexScreenEvent.activeScreenClass);
        run("key x");
        assertInstanceOf(ItemCodexInventoryScreen.class, screen());
    }

    @Test
    void dynamicArgumentsFillTheTranslationFromTheStack() throws Exception {
        // The description's translation argument is filled from the stack, giving a value such as
        // 5.0 in the rendered text.
        assertHas(run("hover iron_sword", "key x", "render"), "text \"Deals 5.0 extra damage to");
    }
}
