package lannerix.sl.codex.screens.tabs.combat;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;

import lannerix.sl.codex.SLMCodex;
import lannerix.sl.codex.data.CodexComboData;
import lannerix.sl.codex.data.json.renderable.JsonComboCodexData;
import lannerix.sl.codex.interfaces.renderable.epicfight.IComboCombatCodex;
import lannerix.sl.codex.screens.tab.CodexTab;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class AnimationCombatTab extends CodexTab {
    private Component currentTitle;
    private List<FormattedCharSequence> descriptionLines;
    private final int maxWidth = 135;
    private AnimationSequencePlayer animationSequencePlayer;
    private final PlayerPatch<?> playerPatch;
    private int currentComboIndex = 0;
    private final List<JsonComboCodexData> allCombos;
    private final ItemStack mainHandStack;
    /**
     * Speed the player can adjust, kept within 0.5 to 5.0 by modifyAttackSpeed; it starts equal to
     * finalAutoAttackSpeed.
     */
    private double autoAttackSpeed;
    /**
     * Speed derived from the equipped items, used as the baseline that the speed bar colours and
     * marks.
     */
    private double finalAutoAttackSpeed;
    private final Minecraft mc;

    /**
     * Stays null when there is no local player or level; playerPatch is then null too, and every
     * use checks one or the other before drawing or ticking.
     */
    private final Player dummyPlayer;

    public AnimationCombatTab(ItemStack stack, IComboCombatCodex combatCodex, String tabName) {
        super(Component.translatable(tabName));
        this.mainHandStack = stack;
        this.allCombos = combatCodex.getComboArray();

        final var mc = Minecraft.getInstance();
        final var localPlayer = mc.player;
        final var level = mc.level;

        this.mc = mc;

        if (localPlayer != null && level != null) {
            this.dummyPlayer = new RemotePlayer(level, new GameProfile(localPlayer.getUUID(), ""));
            this.playerPatch = EpicFightCapabilities.getEntityPatch(this.dummyPlayer, PlayerPatch.class);
        } else {
            this.dummyPlayer = null;
            this.playerPatch = null;
        }

        // Needs at least one combo, since get(0) is called with no check on an empty list.
        final var current = this.allCombos.get(this.currentComboIndex);
        this.currentTitle = current.getTitle();
        this.descriptionLines = Minecraft.getInstance().font.split(
                current.getDescription(ChatFormatting.GRAY, this.mainHandStack),
                this.maxWidth
        );
        this.animationSequencePlayer = new AnimationSequencePlayer(CodexComboData.parseAnimationsList(current.getAnimations()));

        if (dummyPlayer != null) {
            dummyPlayer.setItemInHand(InteractionHand.MAIN_HAND, stack.copy());
            dummyPlayer.setItemInHand(InteractionHand.OFF_HAND, current.getOffHandItem());
            syncAttackSpeedFromItem(dummyPlayer);
        }
    }

    /**
     * Rebuilds the speed from scratch: it clears all modifiers, sets base 4.0, then adds each
     * item's attack-speed modifiers. For example a single add-value modifier of -2.4 gives 4.0 -
     * 2.4 = 1.6, stored as both the adjustable and the baseline speed.
     */
    private void syncAttackSpeedFromItem(Player player) {
        final var attr = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attr == null) {
            return;
        }

        attr.removeModifiers();
        attr.setBaseValue(4.0D);

        this.applyModifiersForSlot(player, attr, EquipmentSlot.MAINHAND);
        this.applyModifiersForSlot(player, attr, EquipmentSlot.OFFHAND);

        this.autoAttackSpeed = attr.getValue();
        this.finalAutoAttackSpeed = attr.getValue();
    }

    private void applyModifiersForSlot(Player player, AttributeInstance attr, EquipmentSlot slot) {
        final var stack = player.getItemBySlot(slot);
        if (stack.isEmpty()) {
            return;
        }
        // forEach with a slot visits only modifiers that apply in that slot, so a main-hand
        // modifier on the off-hand item is skipped.
        stack.getAttributeModifiers().forEach(slot, (attributeHolder, attributeModifier) -> {
            if (attributeHolder.is(Attributes.ATTACK_SPEED)) {
                // Added as transient with the same id, amount and operation, so removeModifiers in
                // the next sync clears it again.
                attr.addTransientModifier(new AttributeModifier(
                        attributeModifier.id(),
                        attributeModifier.amount(),
                        attributeModifier.operation()
                ));
            }
        });
    }

    /**
     * Steps through combos with wraparound: with 3 combos, index 2 plus 1 becomes 0 and index 0
     * minus 1 becomes 2. Only steps of plus or minus one wrap correctly to the other end.
     */
    private void updateCombo(int direction) {
        if (this.allCombos.isEmpty()) {
            return;
        }
        this.currentComboIndex += direction;
        if (this.currentComboIndex >= this.allCombos.size()) {
            this.currentComboIndex = 0;
        }

        if (this.currentComboIndex < 0) {
            this.currentComboIndex = this.allCombos.size() - 1;
        }

        final var current = this.allCombos.get(this.currentComboIndex);
        this.currentTitle = current.getTitle();

        this.descriptionLines = Minecraft.getInstance().font.split(
                current.getDescription(ChatFormatting.GRAY, this.mainHandStack),
                maxWidth
        );

        // A fresh sequence player starts at the first animation of the new combo, with started
        // false, so the next tick plays it at once.
        this.animationSequencePlayer = new AnimationSequencePlayer(
                CodexComboData.parseAnimationsList(current.getAnimations())
        );

        if (dummyPlayer != null) {
            this.dummyPlayer.setItemInHand(InteractionHand.MAIN_HAND, this.mainHandStack.copy());
            this.dummyPlayer.setItemInHand(InteractionHand.OFF_HAND, current.getOffHandItem());
            if (playerPatch != null) this.playerPatch.updateEntityState();
            // Re-deriving speed here drops any manual change from the arrow buttons.
            syncAttackSpeedFromItem(this.dummyPlayer);
        }
    }

    /**
     * Clamps the new speed to 0.5..5.0, for example 4.98 + 0.05 = 5.03 becomes 5.0. With all
     * modifiers removed and the base set to it, the attribute's value equals autoAttackSpeed
     * exactly.
     */
    private void modifyAttackSpeed(double delta) {
        final var attr = dummyPlayer.getAttribute(Attributes.ATTACK_SPEED);
        if (attr == null) {
            return;
        }

        final double targetValue = this.autoAttackSpeed + delta;
        final double minLimit = 0.5D;
        final double maxLimit = 5.0D;

        this.autoAttackSpeed = Math.max(minLimit, Math.min(maxLimit, targetValue));

        attr.removeModifiers();
        attr.setBaseValue(this.autoAttackSpeed);
    }

    /**
     * Game-time ticks built up between frames, consumed in steps of one by updateAnimation.
     */
    private float tickAccumulator = 0;

    /**
     * Advances the dummy only when Epic Fight is loaded, the patch exists and it is in Epic Fight
     * mode; otherwise the model stays frozen.
     */
    private void updateAnimation() {
        if (!SLMCodex.isEpicFight) {
            return;
        }

        if (playerPatch == null) {
            return;
        }

        if (!playerPatch.isEpicFightMode()) {
            return;
        }

        final float delta = Minecraft.getInstance().getTimer().getGameTimeDeltaTicks();

        tickAccumulator += delta;

        // A tick fires once 0.8 has built up but 1.0 is taken off, so the remainder can go
        // negative: 0.85 runs one tick and leaves -0.15. Over time this still averages one tick
        // per game tick.
        while (tickAccumulator >= 0.8f) {
            // Order matters: the entity ticks first, then the patch's pre-tick, then the sequence
            // checks whether the current animation ended.
            this.dummyPlayer.tick();

            playerPatch.preTick();
            animationSequencePlayer.tick(playerPatch);
            tickAccumulator -= 1.0f;
        }
    }

    @Override
    public void renderContent(GuiGraphics gg, int x, int y, int mouseX, int mouseY) {
        final var font = Minecraft.getInstance().font;

        updateAnimation();

        // An empty title is pushed down 3 pixels.
        int nY = this.currentTitle.equals(Component.empty()) ? 3 : 0;

        // Content starts 62 pixels below the tab origin, under the model area.
        int offsetY = y + 47 + 15 + nY;

        List<FormattedCharSequence> wrappedName = font.split(this.currentTitle, maxWidth - 10);

        for (FormattedCharSequence line : wrappedName) {
            int lineWidth = font.width(line);

            // Centres each title line on x + 60, the same column the model is drawn on.
            int adjustedX = x + 60 - (lineWidth / 2);

            gg.drawString(font, line, adjustedX, offsetY + 5, 0xFFFFFF, false);

            offsetY += 10;
        }

        // One-pixel grey divider, 130 pixels wide (maxWidth - 5), below the title.
        gg.fill(x, offsetY + 5, x + maxWidth - 5, offsetY + 6, 0xFF666666);

        offsetY += 8;

        for (FormattedCharSequence line : this.descriptionLines) {
            gg.drawString(font, line, x, offsetY + 5, 0xCCCCCC, false);
            offsetY += 10;
        }

        runBottomKeys(gg, x, y);
        runSpeedBar(gg, x, y);
        // The model is drawn last, over the text and controls.
        startRenderLine(gg, x, y, mouseX, mouseY);
    }

    private void startRenderLine(GuiGraphics gg, int x, int y, int mouseX, int mouseY) {
        final var pose = gg.pose();
        pose.pushPose();

        // The 3D model needs depth testing. Afterwards both are left on again, the GUI's usual
        // state, since the model's draw may have turned the test off and depth clears need writes.
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);

        this.renderEntityCombat(gg, x, y);

        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);

        pose.popPose();
    }

    /**
     * Draws a 4-pixel vertical bar from y to y + 69 that fills upward as speed rises over
     * 0.5..5.0. For speed 1.6: (1.6 - 0.5) / 4.5 = 0.244, and 69 * 0.244 truncates to 16 pixels
     * filled.
     */
    private void runSpeedBar(GuiGraphics gg, int x, int y) {
        final int barWidth = 4;
        final int barYEnd = y + 54 + 15;
        final int totalHeight = barYEnd - y;

        gg.fill(x, y, x + barWidth, barYEnd, 0xFF222222);

        float min = 0.5f;
        float max = 5.0f;
        final float current = (float) this.autoAttackSpeed;
        final float base = (float) finalAutoAttackSpeed;
        final float pct = (current - min) / (max - min);

        float fillPct = Math.max(0.0f, Math.min(1.0f, pct));

        int fillHeight = (int) (totalHeight * fillPct);
        int currentY = barYEnd - fillHeight;

        final int barColor;
        // Within 0.01 of the baseline the bar is green; below it fades from blue toward green,
        // above it from green toward red, each ratio scaled over the range on that side.
        if (Math.abs(current - base) < 0.01) {
            barColor = 0xFF00FF00;
        } else if (current < base) {
            barColor = this.interpolateColor(0xFF00AAFF, 0xFF00FF00, (current - min) / (base - min));
        } else {
            barColor = this.interpolateColor(0xFF00FF00, 0xFFFF2222, (current - base) / (max - base));
        }

        gg.fill(x, currentY, x + barWidth, barYEnd, barColor);

        // basePct is not clamped, so a baseline outside 0.5..5.0 puts the white marker above or
        // below the bar.
        final float basePct = (base - min) / (max - min);
        int baseY = barYEnd - (int) (totalHeight * basePct);

        gg.fill(x - 1, baseY, x + barWidth + 1, baseY + 1, 0xFFFFFFFF);
    }

    /**
     * Blends each ARGB channel linearly after clamping ratio to 0..1, truncating to int. Green
     * 0xFF00FF00 to red 0xFFFF2222 at 0.5 gives red 127, green 255 + (34 - 255) * 0.5 = 144, blue
     * 17, alpha 0xFF.
     */
    private int interpolateColor(int color1, int color2, float ratio) {
        ratio = Math.max(0.0f, Math.min(1.0f, ratio));

        // Masking with 0xFF after the shift keeps alpha positive even though 0xFF alpha makes the
        // int negative.
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        int r = (int) (r1 + (r2 - r1) * ratio);
        int g = (int) (g1 + (g2 - g1) * ratio);
        int b = (int) (b1 + (b2 - b1) * ratio);
        int a = (int) (a1 + (a2 - a1) * ratio);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Draws four 15 x 15 translucent squares at x + 122, spaced 18 pixels apart: next combo,
     * previous combo, slower, faster from top to bottom.
     */
    private void runBottomKeys(GuiGraphics gg, int x, int y) {
        final int nX = x - 8;
        final int btnX = nX + 130;
        final int btnWidth = 15;
        final int btnHeight = 15;
        final int spacing = 18;

        int yReset = y + spacing;
        int yReduce = y + (spacing * 2);
        int yIncrease = y + (spacing * 3);

        gg.fill(btnX, y, btnX + btnWidth, y + btnHeight, 0x55FFFFFF);
        gg.fill(btnX, yReset, btnX + btnWidth, yReset + btnHeight, 0x55FFFFFF);
        gg.fill(btnX, yReduce, btnX + btnWidth, yReduce + btnHeight, 0x55FFFFFF);
        gg.fill(btnX, yIncrease, btnX + btnWidth, yIncrease + btnHeight, 0x55FFFFFF);

        var font = Minecraft.getInstance().font;

        gg.drawString(font, "▶", btnX + 4, y + 4, 0xFFFFFF);
        gg.drawString(font, "◀", btnX + 4, yReset + 4, 0xFFFFFF);
        gg.drawString(font, "▼", btnX + 5, yReduce + 4, 0xFFFFFF);
        gg.drawString(font, "▲", btnX + 5, yIncrease + 4, 0xFFFFFF);
    }

    private boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges are inclusive, so a 15-pixel button accepts 16 pixel positions; with 18-pixel
        // spacing the rectangles still do not overlap.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Fixed origin (3, 0) gives btnX = 3 - 8 + 130 = 125; it must match the x and y that
        // rendering uses for runBottomKeys.
        final int x = 3;
        final int y = 0;

        final int nX = x - 8;
        final int btnX = nX + 130;
        final int btnWidth = 15;
        final int btnHeight = 15;
        final int spacing = 18;

        int yReset = y + spacing;
        int yReduce = y + (spacing * 2);
        int yIncrease = y + (spacing * 3);

        if (this.isMouseOver(mouseX, mouseY, btnX, y, btnWidth, btnHeight)) {
            sendSound();
            this.updateCombo(1);
        }

        if (this.isMouseOver(mouseX, mouseY, btnX, yReset, btnWidth, btnHeight)) {
            sendSound();
            this.updateCombo(-1);
        }

        if (this.isMouseOver(mouseX, mouseY, btnX, yReduce, btnWidth, btnHeight)) {
            sendSound();
            this.modifyAttackSpeed(-0.05);
        }

        if (this.isMouseOver(mouseX, mouseY, btnX, yIncrease, btnWidth, btnHeight)) {
            sendSound();
            this.modifyAttackSpeed(0.05);
        }
    }

    private void sendSound() {
        this.mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, 1.0f));
    }

    /**
     * Draws the dummy into the GUI with the pose stack, not into the world.
     */
    private void renderEntityCombat(GuiGraphics gg, int x, int y) {
        if (dummyPlayer == null || playerPatch == null) {
            return;
        }

        final var pose = gg.pose();
        pose.pushPose();

        // Centres the model on x + 60 and lifts it to z 50, in front of the flat tab.
        pose.translate(x + 60, y + 60, 50.0D);

        final float scale = 30.0f;
        pose.scale(scale, scale, -scale);

        // Rotating pi about Z then pi about Y maps (x, y, z) to (x, -y, -z); with the negative z
        // scale the net result flips only y, standing the model upright in GUI space where y grows
        // downward.
        final Quaternionf q = new Quaternionf().rotateZ(Mth.PI).rotateY(Mth.PI);
        pose.mulPose(q);

        Lighting.setupForEntityInInventory();

        final EntityRenderDispatcher dispatcher = this.mc.getEntityRenderDispatcher();
        // Shadow is turned off for this draw and turned back on below so other entity rendering is
        // unaffected.
        dispatcher.setRenderShadow(false);

        final MultiBufferSource.BufferSource buffer = this.mc.renderBuffers().bufferSource();

        // 15728880 is the packed full-bright light value, so the model ignores world lighting. The
        // dummy is ticked by hand, so it is drawn as of its last tick (partial tick 1.0).
        RenderSystem.runAsFancy(() -> dispatcher.render(dummyPlayer, 0, 0, 0, 0.0F, 1.0F, pose, buffer, 15728880));
        // Flushes the batched model now, while the inventory lighting set above is still active.
        buffer.endBatch();

        dispatcher.setRenderShadow(true);

        pose.popPose();
        // Restores the lighting used for GUI item rendering.
        Lighting.setupFor3DItems();
    }

    /**
     * Height is 85 plus 9 pixels per description line, or 10 when there are none, plus 15; four
     * lines give 85 + 36 + 15 = 136.
     */
    @Override
    public int getContentHeight() {
        int baseHeight = 85;

        int contentHeight = (this.descriptionLines.size() * 9);

        return baseHeight + (contentHeight > 0 ? contentHeight : 10) + 15;
    }

    /**
     * Loops through a combo's animations in order, moving to the next one when the client animator
     * stops playing the current one.
     */
    static class AnimationSequencePlayer {
        private final List<AnimationManager.AnimationAccessor<?>> animations;
        private int index = 0;
        private boolean started = false;
        private Animator animator;

        /**
         * Set on every play and cleared after the swing sound fires, so each animation plays the
         * sound at most once.
         */
        private boolean needRunSound;

        public AnimationSequencePlayer(List<AnimationManager.AnimationAccessor<?>> animations) {
            this.animations = animations;
        }

        public void tick(PlayerPatch<?> player) {
            if (player == null || animations.isEmpty()) return;

            // The first tick only captures the animator and starts animation 0; end checks begin
            // on the next tick.
            if (!started) {
                this.animator = player.getAnimator();
                this.play(player);
                started = true;
                return;
            }

            if (!player.getClientAnimator().isPlaying(animations.get(index).get().getRealAnimation())) {
                this.next(player);
            }

            // The swing sound waits until the entity state is attacking or at level 3, so it lines
            // up with the hit phase and not the wind-up.
            if(this.needRunSound && (this.animator.getEntityState().attacking() || this.animator.getEntityState().getLevel() == 3)){
                final var mc = Minecraft.getInstance();
                final var sound = player.getSwingSound(InteractionHand.MAIN_HAND);
                    if(sound != null){
                    mc.getSoundManager().play(SimpleSoundInstance.forUI(sound, 1.0f, 1.0f));
                }
                    this.needRunSound = false;
            }

        }

        private void play(PlayerPatch<?> player) {
            this.needRunSound = true;
            // 0.05 is the blend time into the animation; a one-entry list replays the same
            // animation each time it ends.
            player.playAnimationSynchronized(animations.get(index).get().getRealAnimation(), 0.05f);
        }

        /**
         * Wraps back to the first animation after the last, so the combo repeats for as long as
         * the tab is shown.
         */
        private void next(PlayerPatch<?> player) {
            index++;
            if (index >= animations.size()) {
                index = 0;
            }
            this.play(player);
        }
    }
}
