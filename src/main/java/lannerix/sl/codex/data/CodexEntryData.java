/*
 * Builds the short list of title-and-description rows that describe an ultimate, skill or passive
 * entry of an item. Both overloads produce one row holding the title and description, then an
 * optional second row with an empty title for extra text; the title colour follows the entry type.
 * One overload takes ready Components and styles only the title, while the other takes translation
 * keys and styles every part.
 */
package lannerix.sl.codex.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public record CodexEntryData(Component Title, Component Description) {
    public enum CodexDataType {
        ULTIMATE, SKILL, PASSIVE
    }

    /**
     * Only the title is styled here; the description is stored exactly as passed. The extra row is
     * added only when additional is neither null nor equal to an empty Component, so passing
     * Component.empty() yields a one-row list.
     */
    public static List<CodexEntryData> toItemCodexData(CodexDataType codexDataType, String titleKey, Component description, Component additional) {
        List<CodexEntryData> list = new ArrayList<>();
        ChatFormatting baseColor = getTitleColor(codexDataType);

        list.add(new CodexEntryData(
                titleKey != null ? Component.translatable(titleKey).withStyle(baseColor, ChatFormatting.BOLD) : Component.empty(),
                description
        ));

        if (additional != null && !additional.equals(Component.empty()))
            list.add(new CodexEntryData(Component.empty(), additional));

        return list;
    }
    /**
     * Maps ULTIMATE to dark purple, SKILL to dark green and PASSIVE to green.
     */
    private static ChatFormatting getTitleColor(CodexDataType type) {
        return switch (type) {
            case ULTIMATE -> ChatFormatting.DARK_PURPLE;
            case SKILL -> ChatFormatting.DARK_GREEN;
            case PASSIVE -> ChatFormatting.GREEN;
            default -> ChatFormatting.BLACK;
        };
    }

    /**
     * Example: (SKILL, "a.title", "a.desc", "a.more") gives two rows. The first has a dark green
     * bold title and a dark green description; the second has an empty title and the extra text in
     * dark gray italic. A null title or description becomes an empty Component, and a null type is
     * mapped to black.
     */
    public static List<CodexEntryData> toItemCodexData(CodexDataType codexDataType, String title, String description, String additional) {
        List<CodexEntryData> list = new ArrayList<>();

        var baseColor = switch (codexDataType) {
            case ULTIMATE -> ChatFormatting.DARK_PURPLE;
            case SKILL -> ChatFormatting.DARK_GREEN;
            case PASSIVE -> ChatFormatting.GREEN;
            case null, default -> ChatFormatting.BLACK;
        };
        list.add(new CodexEntryData(title != null ? Component.translatable(title).withStyle(baseColor, ChatFormatting.BOLD) : Component.empty(), description != null ? Component.translatable(description).withStyle(baseColor) : Component.empty()));

        // Unlike the Component overload, an empty string still produces the second row; only null
        // skips it.
        if (additional != null)
            list.add(new CodexEntryData(Component.empty(), Component.translatable(additional).withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC)));
        return list;
    }
}
