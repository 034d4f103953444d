/*
 * Runs the mod with Epic Fight loaded and Curios absent. It compares a weapon that hands its
 * innate skill to the codex with one that keeps it, across the tooltip values, the attribute lines
 * from Epic Fight's handler, and the skill line cache, including its clearing on logout. It also
 * checks the combo tab's buttons and clamped speed bar, and the dummy's looping animations with
 * their swing sounds.
 */
package lannerix.sl.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import lannerix.sl.codex.events.ShadowEpicFightTooltip.CodexSkillTooltipCache;

import yesman.epicfight.client.events.engine.RenderEngine;

/**
 * A client with Epic Fight loaded.
 */
class CodexEpicFightTest extends GameSupport {
    @BeforeAll
    static void startClient() throws Exception {
        start(Dist.CLIENT, "epicfight");
    }

    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    private static long count(List<String> lines, String text) {
        return lines.stream().filter(line -> line.contains(text)).count();
    }

    @Test
    void epicFightCompatRunsAlone() {
        assertTrue(SLMCodex.isEpicFight);
        assertFalse(SLMCodex.isCurios);
    }

    @Test
    void transferredWeaponShowsEpicFightValuesAndCachesItsSkill() throws Exception {
        List<String> lines = run("tooltip iron_sword");
        // A transferred weapon shows its values in Epic Fight's two-decimal form.
        assertTrue(lines.containsAll(List.of(" 6.00 Attack Damage", " 1.80 Attack Speed")), lines::toString);
        // Armor Negation appears exactly once, so the line is not added both by Epic Fight and by
        // the codex.
        assertEquals(1, count(lines, "Armor Negation"));
        List<Component> components = stack("iron_sword").getTooltipLines(Item.TooltipContext.EMPTY, Minecraft.getInstance().player, TooltipFlag.NORMAL);
        Component damage = components.stream().filter(c -> c.getString().equals(" 6.00 Attack Damage")).findFirst().orElseThrow();
        assertEquals(ChatFormatting.DARK_GREEN.getColor(), damage.getStyle().getColor());
        // A new stack of the same item finds the cached lines, so the cache is not tied to the
        // stack instance that produced the tooltip.
        assertEquals("Sweeping Edge", CodexSkillTooltipCache.get(stack("iron_sword")).getFirst().getString());
        assertHas(run("hover iron_sword", "key x", "render"), "text \"Sweeping Edge\"");

        // Logging out empties the cache.
        run("esc", "logout");
        assertTrue(CodexSkillTooltipCache.get(stack("iron_sword")).isEmpty());
        // Items that keep their innate skill are left to Epic Fight and never cached.
        List<String> kept = run("tooltip diamond_sword");
        // The kept weapon shows vanilla-formatted values, such as "7" and "1.6", rather than
        // two-decimal ones.
        assertTrue(kept.containsAll(List.of(" 7 Attack Damage", " 1.6 Attack Speed")), kept::toString);
        assertTrue(CodexSkillTooltipCache.get(stack("diamond_sword")).isEmpty());
        // With Epic Fight present, the ultimate sword's hint gains the "ultimate skill" segment
        // that the Curios-only client leaves off.
        assertEquals("Press [X] for the weapon codex: ultimate skill", run("tooltip othermod:ultimate_sword").getLast());
    }

    @Test
    void epicFightAttributeLinesAreSuppressedOnlyForTransferredWeapons() {
        var player = Minecraft.getInstance().player;
        List<Component> transferred = new ArrayList<>();
        // Calling Epic Fight's tooltip handler directly adds nothing for the transferred sword,
        // but adds three lines for the kept one.
        RenderEngine.epicfight$itemTooltip(new ItemTooltipEvent(stack("iron_sword"), player, transferred, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
        assertTrue(transferred.isEmpty(), transferred::toString);
        List<Component> kept = new ArrayList<>();
        RenderEngine.epicfight$itemTooltip(new ItemTooltipEvent(stack("diamond_sword"), player, kept, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
        assertEquals(3, kept.size());
    }

    /** The speed bar's filled part starts at this y; it ends at 179, and 69 px is the 0.5–5.0 range. */
    private static int speedBarTop(List<String> out) {
        // The lookahead skips fills coloured FF222222 at that column. The first other fill ending
        // at y 179 is taken as the filled part.
        String fill = out.stream().filter(l -> l.matches("fill #(?!FF222222)\\w+ at 15,\\d+ to 19,179")).findFirst().orElseThrow();
        return Integer.parseInt(fill.replaceAll(".* at 15,(\\d+) .*", "$1"));
    }

    @Test
    void comboTabCyclesCombosAndClampsTheAttackSpeed() throws Exception {
        List<String> out = run("hover iron_sword", "key x", "render");
        assertHas(out, "text \"Combos\"");
        assertHas(out, "text \"Basic Combo\"");
        assertHas(out, "text \"speed by -2.4.\"");
        assertEquals(163, speedBarTop(out));
        // The model's depth state is not left behind for what the GUI draws next.
        List<String> depth = out.stream().filter(l -> l.startsWith("depth ")).toList();
        assertEquals(List.of("depth test on", "depth writes on"), depth.subList(depth.size() - 2, depth.size()));

        // Buttons in screen space: the tab's origin (12, 110) plus the tab's own (125, 0 / 18 / 36 / 54).
        out = run("click 140 115", "render");
        assertHas(out, "text \"Dash Attack\"");
        assertHas(out, "offhand=minecraft:totem_of_undying");
        assertHas(run("click 140 133", "render"), "text \"Basic Combo\"");
        assertHas(run("click 140 133", "render"), "text \"Dash Attack\"");
        run("click 140 115");

        // The first check gives 163, leaving 16 of the 69 px filled. Two clicks on the third
        // button, at tab y 40, lower the top to 164.
        assertEquals(164, speedBarTop(run("click 140 150", "click 140 150", "render")));
        for (int i = 0; i < 30; i++) run("click 140 150");
        // Thirty more clicks stop at 179, an empty bar, so the speed is clamped at its 0.5 floor.
        assertEquals(179, speedBarTop(run("render")));
        for (int i = 0; i < 100; i++) run("click 140 168");
        // The fourth button, at tab y 58, raises the speed. After 100 clicks the top stops at 110,
        // which is 179 minus 69, the 5.0 ceiling.
        assertEquals(110, speedBarTop(run("render")));
        // A click at the ceiling still plays the button sound.
        assertHas(run("click 140 168"), "sound minecraft:ui.button.click");
    }

    @Test
    void dummyPlaysTheComboAnimationsInALoopWithTheSwingSound() throws Exception {
        run("hover iron_sword", "key x");
        List<String> poses = new ArrayList<>();
        List<String> sounds = new ArrayList<>();
        // Across 21 rendered frames, the animation name is pulled from each entity line and every
        // sound line is kept.
        for (int frame = 0; frame < 21; frame++)
            for (String line : run("render")) {
                if (line.startsWith("entity ")) poses.add(line.replaceAll(".*\\[playing (\\S+) .*", "$1"));
                if (line.startsWith("sound ")) sounds.add(line);
            }
        List<String> order = poses.stream().distinct().toList();
        // The three sword animations play in combo order, and the last frame is back on the first
        // one, so the sequence loops.
        assertEquals(List.of("epicfight:biped/combat/sword_auto1", "epicfight:biped/combat/sword_auto2", "epicfight:biped/combat/sword_auto3"), order);
        assertEquals("epicfight:biped/combat/sword_auto1", poses.getLast());
        // Four whooshes means one for each of the three animations plus one for the first again
        // after the loop.
        assertEquals(4, count(sounds, "epicfight:entity.weapon.whoosh"));
    }
}
