package lannerix.sl.codex.screens;

import java.util.List;
import java.util.stream.Stream;

import org.joml.Quaternionf;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.interfaces.ICodex;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;

/**
 * What the four codex screens share: the preview on the left, and on the right the codex name,
 * description, passives and skills, wrapped to the panel. Closing goes back to the parent screen.
 */
public abstract class CodexInventoryScreen extends Screen {
    protected static final int PREVIEW_X = 20;
    protected static final int PREVIEW_Y = 20;
    protected static final int TEXT_X = 160;
    protected static final int TEXT_WIDTH = 150;

    protected final ItemStack stack;
    private final Screen parent;
    private final ICodex codex;

    protected CodexInventoryScreen(Player player, Screen parent, ItemStack stack, ICodex codex) {
        super(codex.getName());
        this.parent = parent;
        this.stack = stack;
        this.codex = codex;
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        gg.fill(0, 0, this.width, this.height, 0xC0101010);
        this.renderPreview(gg, PREVIEW_X, PREVIEW_Y);

        int y = this.drawLines(gg, this.title, 10);
        gg.fill(TEXT_X, y + 2, TEXT_X + TEXT_WIDTH, y + 3, 0xFF666666);
        y = this.drawLines(gg, this.codex.getDescription(), y + 6);

        // Each entry is a bold coloured title over its description. The extra line has an empty
        // title, so only its grey text is drawn, right under the entry it belongs to.
        for (CodexEntryData entry : Stream.of(this.codex.getPassives(), this.codex.getSkills()).flatMap(List::stream).toList()) {
            if (!entry.Title().equals(Component.empty()))
                y = this.drawLines(gg, entry.Title(), y + 4);
            y = this.drawLines(gg, entry.Description(), y);
        }
        this.renderExtras(gg, y, mouseX, mouseY);
    }

    protected int drawLines(GuiGraphics gg, Component text, int y) {
        for (FormattedCharSequence line : this.font.split(text, TEXT_WIDTH)) {
            gg.drawString(this.font, line, TEXT_X, y, 0xFFFFFF, false);
            y += 10;
        }
        return y;
    }

    protected abstract void renderPreview(GuiGraphics gg, int x, int y);

    /**
     * Drawn below the text; y is where the text ended.
     */
    protected void renderExtras(GuiGraphics gg, int y, int mouseX, int mouseY) {
    }

    /**
     * The stack four times its size, then moved, scaled and turned (degrees about the screen's
     * axis) by the codex where it sets those.
     */
    protected void renderItemPreview(GuiGraphics gg, int x, int y, IRenderableItemCodex params) {
        final var pose = gg.pose();
        pose.pushPose();
        pose.translate(x + 40, y + 30, 100.0D);
        pose.scale(4.0f, 4.0f, 4.0f);
        if (params != null) {
            if (params.existTranslateParam()) {
                Vec3 t = params.getTranslateParam();
                pose.translate(t.x(), t.y(), t.z());
            }
            if (params.existScaleParam()) {
                Vec3 s = params.getScaleParam();
                pose.scale((float) s.x(), (float) s.y(), (float) s.z());
            }
            pose.mulPose(new Quaternionf().rotateZ((float) Math.toRadians(params.getRotation())));
        }
        gg.renderItem(this.stack, -8, -8);
        pose.popPose();
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.parent);
    }
}
