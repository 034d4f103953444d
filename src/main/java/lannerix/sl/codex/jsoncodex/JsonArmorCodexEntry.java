/*
 * Holds the raw fields of one armor codex entry and builds its display values on demand: a bold
 * colored name, an italic dark-green description, passive and skill entries, the armor slot and a
 * correction factor. Nothing is cached. Each getter recomputes from the fields, and getArmorSlot
 * parses and checks the slot on every call.
 */
package lannerix.sl.codex.jsoncodex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.EquipmentSlot;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.data.json.JsonCodexData;
import lannerix.sl.codex.interfaces.armor.IArmorCodex;
import lannerix.sl.library.exceptions.OutrangePacketException;
import lannerix.sl.library.execution.policy.ExecutionTasks;

public class JsonArmorCodexEntry implements IArmorCodex {
    private String nameKey;
    private String nameColorKey;
    private String descriptionKey;
    private String armorSlot;
    private int correctionFactor;
    private boolean overwritteTooltip;
    private List<JsonCodexData> passiveSkills = new ArrayList<>();
    private List<JsonCodexData> activeSkills = new ArrayList<>();

    public boolean overWritteTooltip() {
        return overwritteTooltip;
    }

    @Override
    public Component getName() {
        // A missing or empty color falls back to "FFFFFF", which is no formatting name, so it goes
        // through the hex branch and comes out white.
        String key = nameColorKey != null && !nameColorKey.isEmpty() ?
                nameColorKey : "FFFFFF";

        // A formatting name such as "gold" is tried before any hex parsing.
        ChatFormatting formatting = ChatFormatting.getByName(key);

        Style style;
        if (formatting != null) {
            style = Style.EMPTY
                    .withColor(formatting)
                    .withBold(true);
        } else {
            Integer color = parseHexColorSafe(key);

            // When parsing yields null, the name is drawn in white 0xFFFFFF.
            if (color == null) color = 0xFFFFFF;

            style = Style.EMPTY
                    .withColor(color)
                    .withBold(true);
        }

        return Component.translatable(nameKey).withStyle(style);
    }

    private Integer parseHexColorSafe(String input) {
        // Strips every "#" and "0x", then reads base 16, so "#FF8800" and "0xFF8800" both give
        // 0xFF8800. Null is passed as the fallback value. Eight digits such as "FFFFFFFF" exceed
        // int range and do not parse.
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
        // A missing or empty key yields Component.empty(), whose empty text makes existDescription
        // false.
        return (descriptionKey != null && !descriptionKey.isEmpty()) ?
                Component.translatable(descriptionKey)
                        .withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.ITALIC)
                : Component.empty();
    }

    @Override
    public List<CodexEntryData> getPassives() {
        // Each JSON item may expand into several entries through toItemCodexData. The result comes
        // from Stream.toList and is unmodifiable, and a null or empty list gives List.of().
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
        // Same mapping as getPassives, tagged SKILL instead of PASSIVE.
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

    @Override
    public EquipmentSlot getArmorSlot() {
        EquipmentSlot parsedSlot =  EquipmentSlot.byName(armorSlot);

        // Slots that are not armor slots, such as "mainhand", are rejected with
        // OutrangePacketException.
        if(!parsedSlot.isArmor()) throw new OutrangePacketException
                ("[Armor Codex Json] The assigned armorSlot is not valid because it is not part of a reinforcement...");

        return parsedSlot;
    }

    @Override
    public int getCorrectionFactor() {
        return this.correctionFactor;
    }
}
