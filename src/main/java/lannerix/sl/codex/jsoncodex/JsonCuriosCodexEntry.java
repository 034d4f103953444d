/*
 * Holds the raw fields of one curios codex entry and builds its display values on demand: a bold
 * colored name, an italic dark-green description, passive and skill entries and the curios slot
 * string. Each getter recomputes from the fields, and none of them caches a result.
 */
package lannerix.sl.codex.jsoncodex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.data.json.JsonCodexData;
import lannerix.sl.codex.interfaces.curios.ICuriosCodex;
import lannerix.sl.library.execution.policy.ExecutionTasks;

public class JsonCuriosCodexEntry implements ICuriosCodex {
    private String nameKey;
    private String nameColorKey;
    private String descriptionKey;
    private String curiosSlot;
    private boolean overwritteTooltip;

    private List<JsonCodexData> passiveSkills = new ArrayList<>();
    private List<JsonCodexData> activeSkills = new ArrayList<>();

    public boolean overWritteTooltip() {
        return overwritteTooltip;
    }

    @Override
    public String curiosSlot() {
        // Returned as stored, with no check, so it is null when never set.
        return curiosSlot;
    }

    @Override
    public Component getName() {
        // A missing or empty color falls back to "FFFFFF", which matches no formatting name and so
        // is parsed as hex, giving white.
        String key = nameColorKey != null && !nameColorKey.isEmpty() ?
                nameColorKey : "FFFFFF";

        // A formatting name such as "gold" is used before any hex parsing is tried.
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
        // Strips "#" and "0x" and reads base 16, so "#00AAFF" gives 0x00AAFF; null is passed as
        // the fallback, and getName turns null into white.
        return ExecutionTasks.getAndFallback(
                () -> Integer.parseInt(
                        input.replace("#", "")
                                .replace("0x", ""),
                        16)
                , null
        );
    }

    @Override
    public Component getDescription() {
        // A blank key gives Component.empty(), so existDescription reports no description.
        return (descriptionKey != null && !descriptionKey.isEmpty()) ?
                Component.translatable(descriptionKey)
                        .withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.ITALIC)
                : Component.empty();
    }

    @Override
    public List<CodexEntryData> getPassives() {
        // Each JSON item may expand into several entries; the unmodifiable result comes from
        // Stream.toList, and a null or empty list gives List.of().
        return (passiveSkills != null && !passiveSkills.isEmpty()) ?
                passiveSkills.stream()
                        .flatMap(data -> CodexEntryData.toItemCodexData(
                                CodexEntryData.CodexDataType.PASSIVE,
                                data.title(),
                                data.description(),
                                data.additional()).stream())
                        .toList()
                : List.of();
    }

    @Override
    public List<CodexEntryData> getSkills() {
        // Same mapping as getPassives, tagged SKILL.
        return (activeSkills != null && !activeSkills.isEmpty()) ?
                activeSkills.stream()
                        .flatMap(data -> CodexEntryData.toItemCodexData(
                                CodexEntryData.CodexDataType.SKILL,
                                data.title(),
                                data.description(),
                                data.additional()).stream())
                        .toList()
                : List.of();
    }
}
