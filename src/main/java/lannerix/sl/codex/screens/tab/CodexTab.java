package lannerix.sl.codex.screens.tab;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * A panel that a codex screen hosts below its text. The screen moves the pose to the tab's origin,
 * so x, y and the mouse position are in the tab's own space.
 */
public abstract class CodexTab {
    private final Component title;

    protected CodexTab(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public abstract void renderContent(GuiGraphics gg, int x, int y, int mouseX, int mouseY);

    public abstract void mouseClicked(double mouseX, double mouseY, int button);

    public abstract int getContentHeight();
}
