package lannerix.sl.codex.screens;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Lighting;

import org.joml.Quaternionf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.codex.interfaces.armor.IArmorCodex;

/**
 * Shows a dummy player wearing the piece in its codex slot.
 */
public class ArmorCodexInventoryScreen extends CodexInventoryScreen {
    private final IArmorCodex armorCodex;
    private final Player dummyPlayer;

    public ArmorCodexInventoryScreen(Player player, Screen parent, ItemStack stack, IArmorCodex armorCodex) {
        super(player, parent, stack, armorCodex);
        this.armorCodex = armorCodex;
        final var level = Minecraft.getInstance().level;
        // A separate entity, as in the combat tab, so the real player's equipment is untouched.
        this.dummyPlayer = player != null && level != null ? new RemotePlayer(level, new GameProfile(player.getUUID(), "")) : null;
        if (this.dummyPlayer != null)
            this.dummyPlayer.setItemSlot(armorCodex.getArmorSlot(), stack.copy());
    }

    @Override
    protected void renderPreview(GuiGraphics gg, int x, int y) {
        if (this.dummyPlayer == null)
            return;
        final var mc = Minecraft.getInstance();
        final var pose = gg.pose();
        pose.pushPose();
        // The correction factor moves the model down (or up, when negative) in pixels, so the
        // piece sits in the frame.
        pose.translate(x + 60, y + 80 + this.armorCodex.getCorrectionFactor(), 50.0D);
        pose.scale(30.0f, 30.0f, -30.0f);
        pose.mulPose(new Quaternionf().rotateZ(Mth.PI));
        Lighting.setupForEntityInInventory();
        final var buffer = mc.renderBuffers().bufferSource();
        mc.getEntityRenderDispatcher().render(this.dummyPlayer, 0, 0, 0, 0.0F, 1.0F, pose, buffer, 15728880);
        buffer.endBatch();
        pose.popPose();
        Lighting.setupFor3DItems();
    }
}
