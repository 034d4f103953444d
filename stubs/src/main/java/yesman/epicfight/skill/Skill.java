// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.skill;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Skill {
    private final String name;

    public Skill(String name) {
        this.name = name;
    }

    /** The skill's name, then its description from the lang file. */
    public List<Component> getTooltipOnItem(ItemStack stack, CapabilityItem capability, PlayerPatch<?> patch) {
        return List.of(Component.translatable("skill.epicfight." + name).withStyle(ChatFormatting.WHITE),
                Component.translatable("skill.epicfight." + name + ".tooltip").withStyle(ChatFormatting.GRAY));
    }
}
