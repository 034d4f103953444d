// Stand-in for Minecraft 1.21.1: records what is drawn, in screen coordinates, instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** Everything drawn (and every sound played) since the game last read it. */
    public static final List<String> RECORDED = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public static String at(PoseStack pose, float x, float y) {
        Vector3f p = pose.last().transformPosition(new Vector3f(x, y, 0));
        return " at " + Math.round(p.x) + "," + Math.round(p.y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Corners are recorded as given; Minecraft's fill first orders each coordinate pair.
        RECORDED.add(String.format("fill #%08X%s to%s", color, at(pose, x1, y1), at(pose, x2, y2).substring(3)));
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        RECORDED.add("text \"" + text + "\"" + at(pose, x, y));
        return x + font.width(text);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        // The shadow flag is dropped here; Minecraft draws a shadow when it is true.
        return drawString(font, text.text(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        Vector3f scale = pose.last().getScale(new Vector3f());
        RECORDED.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + at(pose, x, y)
                + String.format(java.util.Locale.ROOT, " scale %.2f,%.2f,%.2f", scale.x, scale.y, scale.z));
    }
}
