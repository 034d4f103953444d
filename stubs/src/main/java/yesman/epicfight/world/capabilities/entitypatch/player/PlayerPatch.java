// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class PlayerPatch<T extends Player> {
    private final T original;
    private final ClientAnimator animator;
    private boolean epicFightMode = true;

    public PlayerPatch(T original) {
        this.original = original;
        this.animator = new ClientAnimator(original);
    }

    public T getOriginal() {
        return original;
    }

    /**
     * Always true here, because nothing sets the field, whereas in Epic Fight the player can
     * switch between vanilla and Epic Fight mode.
     */
    public boolean isEpicFightMode() {
        return epicFightMode;
    }

    public Animator getAnimator() {
        return animator;
    }

    public ClientAnimator getClientAnimator() {
        return animator;
    }

    public void preTick() {
        animator.tick();
    }

    /** The state is read from the animator when asked for, so there is nothing to refresh. */
    public void updateEntityState() {
    }

    /**
     * The transition time is ignored and the animation starts at once on this local animator only,
     * whereas Epic Fight blends into it over that time and syncs it to other sides.
     */
    public void playAnimationSynchronized(StaticAnimation animation, float transitionTime) {
        animator.playAnimation(animation);
    }

    public SoundEvent getSwingSound(InteractionHand hand) {
        return EpicFightCapabilities.getItemCapability(original.getItemInHand(hand)).map(CapabilityItem::getSwingSound).orElse(null);
    }

    /** The player's base value plus the stack's main-hand additions for the attribute. */
    public double getWeaponAttribute(Holder<Attribute> attribute, ItemStack stack) {
        double[] value = {original.getAttribute(attribute).getBaseValue()};
        stack.getAttributeModifiers().forEach(EquipmentSlot.MAINHAND, (a, m) -> {
            if (a.is(attribute) && m.operation() == AttributeModifier.Operation.ADD_VALUE) value[0] += m.amount();
        });
        return value[0];
    }

    public float getModifiedAttackSpeedOfItem(CapabilityItem capability, float baseSpeed) {
        return baseSpeed + capability.getAttackSpeedBonus();
    }

    public float getModifiedBaseDamage(float baseDamage) {
        return baseDamage;
    }
}
