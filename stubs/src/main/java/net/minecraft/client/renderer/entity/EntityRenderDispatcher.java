// Stand-in for Minecraft 1.21.1: records the entity drawn, with its pose and equipment.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    /**
     * Ignored here; in Minecraft the flag turns entity shadows on or off.
     */
    public void setRenderShadow(boolean renderShadow) {
    }

    public void render(Entity entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        String what = entity instanceof LivingEntity living ? living.describe() : entity.getClass().getSimpleName();
        GuiGraphics.RECORDED.add("entity " + what + GuiGraphics.at(pose, (float) x, (float) y));
    }
}
