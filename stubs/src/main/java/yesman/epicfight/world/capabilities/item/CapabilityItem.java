// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.world.capabilities.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** A weapon's Epic Fight values. */
public class CapabilityItem {
    private final Skill innateSkill;
    private final float attackSpeedBonus;
    private final double armorNegation;
    private final double impact;
    private final int maxStrikes;
    private final SoundEvent swingSound;

    public CapabilityItem(Skill innateSkill, float attackSpeedBonus, double armorNegation, double impact, int maxStrikes, SoundEvent swingSound) {
        this.innateSkill = innateSkill;
        this.attackSpeedBonus = attackSpeedBonus;
        this.armorNegation = armorNegation;
        this.impact = impact;
        this.maxStrikes = maxStrikes;
        this.swingSound = swingSound;
    }

    /**
     * Both arguments are ignored and the one fixed skill is returned, whereas Epic Fight can
     * choose the innate skill by the player's weapon style.
     */
    public Skill getInnateSkill(PlayerPatch<?> patch, ItemStack stack) {
        return innateSkill;
    }

    public float getAttackSpeedBonus() {
        return attackSpeedBonus;
    }

    public SoundEvent getSwingSound() {
        return swingSound;
    }

    /** Adds the weapon's armor negation, impact and max strikes lines. */
    public void modifyItemTooltip(ItemStack stack, List<Component> tooltip, PlayerPatch<?> patch) {
        tooltip.add(line("armor_negation", String.format(Locale.ROOT, "%.0f%%", armorNegation)));
        tooltip.add(line("impact", String.format(Locale.ROOT, "%.1f", impact)));
        tooltip.add(line("max_strikes", String.valueOf(maxStrikes)));
    }

    private static Component line(String attribute, String value) {
        return Component.literal(" ").append(Component.translatable("attribute.modifier.equals.0", value,
                Component.translatable("attribute.name.epicfight." + attribute))).withStyle(ChatFormatting.DARK_GREEN);
    }
}
