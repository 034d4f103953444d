/*
 * Extends the item screen for weapons. Below the shared text it prints the innate skill lines read
 * once at construction. When a combo tab exists, it then draws a dark backdrop, the tab title and
 * the tab content in a pose moved to the tab's origin. Clicks are shifted into the tab's space
 * before they are forwarded. Without Epic Fight the lines are empty and the tab is null, so the
 * screen matches the item screen.
 */
package lannerix.sl.codex.screens;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.codex.SLMCodex;
import lannerix.sl.codex.events.ShadowEpicFightTooltip;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;
import lannerix.sl.codex.interfaces.renderable.epicfight.IComboCombatCodex;
import lannerix.sl.codex.screens.tab.CodexTab;
import lannerix.sl.codex.screens.tabs.combat.AnimationCombatTab;

/**
 * The item screen plus, with Epic Fight, the cached innate skill lines and the combo tab.
 */
public class WeaponCodexInventoryScreen extends ItemCodexInventoryScreen {
    private static final int TAB_X = 12;
    private static final int TAB_Y = 110;
    private final List<Component> innateSkillLines;
    private final CodexTab tab;

    public WeaponCodexInventoryScreen(Player player, Screen parent, ItemStack stack, IRenderableItemCodex renderableCodex) {
        super(player, parent, stack, renderableCodex);
        // The cache is read only here, so lines cached after the screen opens do not appear until
        // the screen is opened again.
        this.innateSkillLines = SLMCodex.isEpicFight ? ShadowEpicFightTooltip.CodexSkillTooltipCache.get(stack) : List.of();
        // The tab exists only when Epic Fight is present, the codex is an IComboCombatCodex and it
        // reports a combo array. Otherwise the field is null, and both renderExtras and
        // mouseClicked check for that.
        this.tab = SLMCodex.isEpicFight && renderableCodex instanceof IComboCombatCodex combatCodex && combatCodex.existComboArray()
                ? new AnimationCombatTab(stack, combatCodex, "slm_codex.screen.tab.combos") : null;
    }

    @Override
    protected void renderExtras(GuiGraphics gg, int y, int mouseX, int mouseY) {
        y += 4;
        for (Component line : this.innateSkillLines)
            y = this.drawLines(gg, line, y);

        if (this.tab == null)
            return;
        gg.fill(TAB_X - 2, TAB_Y - 12, TAB_X + 145, TAB_Y + this.tab.getContentHeight(), 0x80000000);
        gg.drawString(this.font, this.tab.getTitle().getString(), TAB_X, TAB_Y - 10, 0xFFFFFF);
        // The tab draws in its own space: x = 3 and y = 0 at the tab's origin.
        final var pose = gg.pose();
        pose.pushPose();
        pose.translate(TAB_X, TAB_Y, 0);
        // The mouse is shifted by the same origin as the pose, so hit tests match the drawing:
        // screen (140, 115) reaches the tab as (128, 5).
        this.tab.renderContent(gg, 3, 0, mouseX - TAB_X, mouseY - TAB_Y);
        pose.popPose();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (this.tab == null)
            return false;
        // Once a tab exists, every click returns true after being forwarded, even a click outside
        // the tab, and the superclass handler is not called.
        this.tab.mouseClicked(mouseX - TAB_X, mouseY - TAB_Y, button);
        return true;
    }
}
