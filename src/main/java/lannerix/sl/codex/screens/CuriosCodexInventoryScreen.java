/*
 * Previews a curios codex: the stack at the shared item preview size, with no placement from the
 * codex, and the name of the curios slot it is worn in printed in grey beneath it.
 */
package lannerix.sl.codex.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.codex.interfaces.curios.ICuriosCodex;

/**
 * Shows the item with the curios slot it is worn in.
 */
public class CuriosCodexInventoryScreen extends CodexInventoryScreen {
    private final ICuriosCodex curiosCodex;

    public CuriosCodexInventoryScreen(Player player, Screen parent, ItemStack stack, ICuriosCodex curiosCodex) {
        super(player, parent, stack, curiosCodex);
        this.curiosCodex = curiosCodex;
    }

    @Override
    protected void renderPreview(GuiGraphics gg, int x, int y) {
        // Passing null skips the codex's translate, scale and rotation steps, so only the fixed
        // offset and the fourfold scale of renderItemPreview apply.
        this.renderItemPreview(gg, x, y, null);
        gg.drawString(this.font, this.curiosCodex.curiosSlot(), x, y + 70, 0xAAAAAA);
    }
}
