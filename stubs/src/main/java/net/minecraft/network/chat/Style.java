// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, Boolean bold, Boolean italic) {
    public static final Style EMPTY = new Style(null, null, null);

    public Integer getColor() {
        return color;
    }

    public Style withColor(ChatFormatting formatting) {
        return new Style(formatting == null ? null : formatting.getColor(), bold, italic);
    }

    public Style withColor(int rgb) {
        return new Style(rgb, bold, italic);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, italic);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, bold, italic);
    }

    public Style applyFormat(ChatFormatting f) {
        if (f.isColor()) return withColor(f);
        if (f == ChatFormatting.BOLD) return withBold(true);
        if (f == ChatFormatting.ITALIC) return withItalic(true);
        return f == ChatFormatting.RESET ? EMPTY : this;
    }
}
