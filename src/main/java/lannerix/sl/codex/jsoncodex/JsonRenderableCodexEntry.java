/*
 * Holds the raw fields of one renderable codex entry and turns them into display and render
 * values: a bold colored name, a description, scale and translation vectors, a rotation, an item
 * type and combo data. Unlike the other JSON entries it implements no interface. Its passive and
 * skill lists are built per ItemStack, so descriptions and additional lines are formatted against
 * that stack. Every getter recomputes from the fields on each call.
 */
package lannerix.sl.codex.jsoncodex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.data.json.JsonCodexData;
import lannerix.sl.codex.data.json.renderable.JsonComboCodexData;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;
import lannerix.sl.codex.utilities.math.SimplyRotations;
import lannerix.sl.library.execution.policy.ExecutionTasks;
import lannerix.sl.library.util.data.math.MathConverters;

public class JsonRenderableCodexEntry {
    private String nameKey;
    private String nameColorKey;
    private String descriptionKey;
    private boolean overwritteTooltip;
    private List<JsonCodexData> passiveSkills = new ArrayList<>();
    private List<JsonCodexData> activeSkills = new ArrayList<>();
    private List<Double> scale;
    private List<Double> translate;
    private String rotation;
    private String itemType;
    private boolean transferInnate;
    private List<JsonComboCodexData> combos = new ArrayList<>();

    public boolean overWritteTooltip() {
        return overwritteTooltip;
    }

    public Component getName() {
        // A missing or empty color falls back to "FFFFFF", which goes through hex parsing and
        // gives white.
        String key = nameColorKey != null && !nameColorKey.isEmpty() ?
                nameColorKey : "FFFFFF";

        // A formatting name such as "gold" is tried before hex parsing.
        ChatFormatting formatting = ChatFormatting.getByName(key);

        Style style;
        if (formatting != null) {
            style = Style.EMPTY
                    .withColor(formatting)
                    .withBold(true);
        } else {
            Integer color = parseHexColorSafe(key);

            if (color == null) color = 0xFFFFFF;

            style = Style.EMPTY
                    .withColor(color)
                    .withBold(true);
        }

        return Component.translatable(nameKey).withStyle(style);
    }

    private Integer parseHexColorSafe(String input) {
        // Strips "#" and "0x" and reads base 16, so "0x55FF55" gives 0x55FF55; eight digits such
        // as "FFFFFFFF" exceed int range and do not parse, and null is the fallback.
        return ExecutionTasks.getAndFallback(
                () -> Integer.parseInt(
                        input.replace("#", "")
                                .replace("0x", ""),
                        16)
                , null
        );
    }

    public Component getDescription() {
        // A blank key gives Component.empty(), whose text is empty.
        return (descriptionKey != null && !descriptionKey.isEmpty()) ?
                Component.translatable(descriptionKey)
                        .withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.ITALIC)
                : Component.empty();
    }

    public Vec3 getScaleParam() {
        return MathConverters.toVec3(scale);
    }

    public Vec3 getTranslateParam() {
        return MathConverters.toVec3(translate);
    }

    public float getRotation() {
        return SimplyRotations.toFloat(rotation);
    }

    public IRenderableItemCodex.CodexItemType getItemType() {
        // Parsed on every call, so a null or unknown itemType throws IllegalArgumentException here
        // each time.
        return IRenderableItemCodex.CodexItemType.parseString(itemType);
    }

    public List<CodexEntryData> getPassives(ItemStack stack) {
        // Passive descriptions use GREEN and skill descriptions DARK_GREEN. Both format
        // description and additional text against the given stack, and a null or empty list gives
        // List.of().
        return (passiveSkills != null && !passiveSkills.isEmpty()) ?
                passiveSkills.stream()
                        .flatMap(data -> CodexEntryData.toItemCodexData(
                                CodexEntryData.CodexDataType.PASSIVE,
                                data.title(),
                                data.getFormattedDescription(ChatFormatting.GREEN, stack),
                                data.getFormattedAdditional(stack)).stream())
                        .toList()
                : List.of();
    }

    public List<CodexEntryData> getSkills(ItemStack stack) {
        // Same mapping as getPassives, tagged SKILL.
        return (activeSkills != null && !activeSkills.isEmpty()) ?
                activeSkills.stream()
                        .flatMap(data -> CodexEntryData.toItemCodexData(
                                CodexEntryData.CodexDataType.SKILL,
                                data.title(),
                                data.getFormattedDescription(ChatFormatting.DARK_GREEN, stack),
                                data.getFormattedAdditional(stack)).stream())
                        .toList()
                : List.of();
    }

    public boolean transferInnateSkill() {
        // False when never set.
        return transferInnate;
    }

    public List<JsonComboCodexData> getComboArray() {
        // Returns the field itself, not a copy, so changes made by callers reach this entry.
        return combos;
    }
}
