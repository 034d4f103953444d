// Stand-in for Minecraft 1.21.1: one wrapped line of text, as the font splits it.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
