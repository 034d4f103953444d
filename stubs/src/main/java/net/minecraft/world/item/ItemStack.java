// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private static final DecimalFormat FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item == null ? BuiltInRegistries.ITEM.get(null) : item;
    }

    public boolean isEmpty() {
        // Only the item decides emptiness here, as these stacks carry no count; Minecraft also
        // treats a count of zero or less as empty.
        return getItem() == BuiltInRegistries.ITEM.get(null);
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item);
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return getItem().getDefaultAttributeModifiers();
    }

    /**
     * The name, the item's own lines, then one block per slot with its attribute lines: with a player the
     * value includes the player's base value (" 6 Attack Damage"), without one it is the bare amount, signed. Then
     * ItemTooltipEvent is posted, as NeoForge does.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getItem().getName(this));
        getItem().appendHoverText(this, context, lines, flag);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            List<Component> slotLines = new ArrayList<>();
            getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
                AttributeInstance base = player == null ? null : player.getAttribute(attribute);
                double value = modifier.amount() + (base == null ? 0 : base.getBaseValue());
                // With a player present, every modifier is shown as a total, while Minecraft does
                // that only for the base attack damage and speed modifiers.
                String key = base != null ? "equals" : value < 0 ? "take" : "plus";
                Component name = Component.translatable(attribute.value().getDescriptionId());
                slotLines.add(Component.literal(" ").append(Component.translatable("attribute.modifier." + key + ".0", FORMAT.format(Math.abs(value)), name))
                        .withStyle(base != null ? ChatFormatting.DARK_GREEN : value < 0 ? ChatFormatting.RED : ChatFormatting.BLUE));
            });
            if (slotLines.isEmpty()) continue;
            lines.add(Component.empty());
            lines.add(Component.translatable("item.modifiers." + slot.getName()).withStyle(ChatFormatting.GRAY));
            lines.addAll(slotLines);
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }
}
