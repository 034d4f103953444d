// Stand-in for Minecraft 1.21.1: a container screen with the slot under the mouse.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T> extends Screen {
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(Component title) {
        super(title);
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    /**
     * Minecraft lacks this setter; it picks the hovered slot from the mouse each frame.
     */
    public void setHoveredSlot(Slot slot) {
        this.hoveredSlot = slot;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, title.getString(), 8, 6, 0x404040);
        if (hoveredSlot != null) graphics.renderItem(hoveredSlot.getItem(), 8, 18);
    }
}
