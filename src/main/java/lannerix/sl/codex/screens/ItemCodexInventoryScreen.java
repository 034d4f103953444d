/*
 * Previews an item codex by passing its renderable codex to the shared item preview, which applies
 * that codex's translation, scale and rotation where they are set; the text panel comes from the
 * base screen.
 */
package lannerix.sl.codex.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;

/**
 * Shows the item as its renderable codex places it.
 */
public class ItemCodexInventoryScreen extends CodexInventoryScreen {
    private final IRenderableItemCodex renderableCodex;

    public ItemCodexInventoryScreen(Player player, Screen parent, ItemStack stack, IRenderableItemCodex renderableCodex) {
        super(player, parent, stack, renderableCodex);
        this.renderableCodex = renderableCodex;
    }

    @Override
    protected void renderPreview(GuiGraphics gg, int x, int y) {
        // This is the same object that was handed to super as the codex, kept here with its
        // renderable type so its placement reaches the preview.
        this.renderItemPreview(gg, x, y, this.renderableCodex);
    }
}
