/*
 * Adds a codex hint to the tooltip of every implemented codex item. Running at lowest priority, it
 * appends a blank line and then one dark gray line. That line holds a key hint naming the item
 * kind, followed by segments for the sections the item has, such as description, passives and
 * skills. The last segment is swapped for its final variant, so the line can end differently from
 * the segments before it. Weapons with none of the three sections fall back to one skill segment,
 * chosen from the ultimate or innate skill interfaces.
 */
package lannerix.sl.codex.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import lannerix.sl.codex.SLMCodex;
import lannerix.sl.codex.interfaces.ICodex;
import lannerix.sl.codex.interfaces.armor.IArmorCodex;
import lannerix.sl.codex.interfaces.curios.ICuriosCodex;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;
import lannerix.sl.codex.interfaces.renderable.IUltimateSkillCodex;
import lannerix.sl.codex.interfaces.renderable.epicfight.IInnateSkillCodex;
import lannerix.sl.codex.keys.CodexKeyBinding;
import lannerix.sl.library.annotations.ErrorHandled;

public class CodexTooltipEvent {
    /**
     * The segment Components are built once and shared. buildCodexTooltip compares them by
     * reference, so the list must hold these exact instances for the final variant to be found.
     */
    private static final Component ArmorSegment = Component.translatable("lazy_utilities.core.tooltip.armor");
    private static final Component WeaponSegment = Component.translatable("lazy_utilities.core.tooltip.weapon");
    private static final Component CuriosSegment = Component.translatable("lazy_utilities.core.tooltip.curios");
    private static final Component ItemSegment = Component.translatable("lazy_utilities.core.tooltip.item");
    private static final Component DescriptionSegment = Component.translatable("lazy_utilities.core.tooltip.description");
    private static final Component PassiveSegment = Component.translatable("lazy_utilities.core.tooltip.passives");
    private static final Component SkillSegment = Component.translatable("lazy_utilities.core.tooltip.skills");
    private static final Component InnateSkillSegment = Component.translatable("lazy_utilities.core.tooltip.innate_skill");
    private static final Component UltimateSkillSegment = Component.translatable("lazy_utilities.core.tooltip.ultimate_skill");
    private static final Component DescriptionFinalSegment = Component.translatable( "lazy_utilities.core.tooltip.description.final");
    private static final Component PassiveFinalSegment = Component.translatable("lazy_utilities.core.tooltip.passives.final");
    private static final Component SkillFinalSegment = Component.translatable("lazy_utilities.core.tooltip.skills.final");
    private static final Component InnateSkillFinalSegment = Component.translatable("lazy_utilities.core.tooltip.innate_skill.final");
    private static final Component UltimateSkillFinalSegment = Component.translatable("lazy_utilities.core.tooltip.ultimate_skill.final");

    /**
     * All four variants share one translation key with two arguments: the key name, then the
     * segment. The key name is read on each call, so a rebound key shows. The switch covers every
     * constant, so it needs no default.
     */
    private static Component getParsedCodex(SegmentType segmentType) {
        final Component keyTooltip = CodexKeyBinding.extendItemDetails.getTranslatedKeyMessage();
        return switch (segmentType) {
            case ARMOR -> Component.translatable("lazy_utilities.core.tooltip", keyTooltip, ArmorSegment).withStyle(ChatFormatting.DARK_GRAY);
            case WEAPON -> Component.translatable("lazy_utilities.core.tooltip", keyTooltip, WeaponSegment).withStyle(ChatFormatting.DARK_GRAY);
            case CURIOS -> Component.translatable("lazy_utilities.core.tooltip", keyTooltip, CuriosSegment).withStyle(ChatFormatting.DARK_GRAY);
            case ITEM -> Component.translatable("lazy_utilities.core.tooltip", keyTooltip, ItemSegment).withStyle(ChatFormatting.DARK_GRAY);
        };
    }

    private enum SegmentType {
        ARMOR, WEAPON, CURIOS, ITEM
    }

    /**
     * Lowest priority makes this run after other handlers, so the hint lines come after any text
     * they add.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    @ErrorHandled
    public static void upperInterfaceTooltipEvent(ItemTooltipEvent event) {
        inUpperInterfaceTooltipEvent(event);
    }

    public static void inUpperInterfaceTooltipEvent(ItemTooltipEvent event) {
        if (event == null)
            return;

        // Tooltips built without a player entity get no hint.
        if (event.getEntity() == null)
            return;

        ItemStack stack = event.getItemStack();
        var item = stack.getItem();
        if (!(item instanceof ICodex baseCodex) || baseCodex.isUnImplemented())
            return;

        List<Component> tooltips = event.getToolTip();
        List<Component> codexElements = new ArrayList<>();

        {
            MutableComponent finalTooltip = Component.literal("").withStyle(ChatFormatting.DARK_GRAY);
            // Counts how many of description, passives and skills exist. For weapons, a count of
            // zero selects the single-segment fallback.
            int implementationLevel = 0;

            // These are checked in a fixed order, so segments always appear as description, then
            // passives, then skills.
            if (baseCodex.existDescription()) {
                implementationLevel++;
                codexElements.add(DescriptionSegment);
            }
            if (baseCodex.existPassives()) {
                implementationLevel++;
                codexElements.add(PassiveSegment);
            }
            if (baseCodex.existSkills()) {
                implementationLevel++;
                codexElements.add(SkillSegment);
            }

            // The chain is exclusive: armor wins over Curios, and Curios wins over the renderable
            // types.
            if (baseCodex instanceof IArmorCodex) {
                finalTooltip.append(getParsedCodex(SegmentType.ARMOR));
                buildCodexTooltip(finalTooltip, codexElements);
            } else if (baseCodex instanceof ICuriosCodex curiosCodex && !Objects.equals(curiosCodex.curiosSlot(), "null")) {
                finalTooltip.append(getParsedCodex(SegmentType.CURIOS));
                buildCodexTooltip(finalTooltip, codexElements);
            } else if (baseCodex instanceof IRenderableItemCodex renderableItem) {
                switch (renderableItem.getItemType()) {
                    case ITEM -> {
                        finalTooltip.append(getParsedCodex(SegmentType.ITEM));
                        buildCodexTooltip(finalTooltip, codexElements);
                    }
                    case WEAPON -> {
                        finalTooltip.append(getParsedCodex(SegmentType.WEAPON));
                        if (implementationLevel == 0) {
                            buildWeaponCodexTooltip(stack, renderableItem, finalTooltip);
                        } else {
                            switch (renderableItem) {
                                // The ultimate case is tested first, so an item implementing both
                                // skill interfaces shows only the ultimate segment. Example: a
                                // weapon that has a description and skills and implements
                                // IInnateSkillCodex ends up with description, skills, then the
                                // innate final segment.
                                case IUltimateSkillCodex ignored ->  codexElements.add(UltimateSkillFinalSegment);
                                case IInnateSkillCodex ignored -> codexElements.add(InnateSkillFinalSegment);
                                default -> {}
                            }
                            buildCodexTooltip(finalTooltip, codexElements);
                        }
                    }
                }
            }
            // Both lines are added for every implemented codex item. For one that matched no
            // branch above, the hint line is empty.
            tooltips.add(Component.literal(""));
            tooltips.add(finalTooltip);
        }

    }

    /**
     * Appends each element unchanged except the last, which is replaced by its final variant;
     * final segments map to themselves. Example: description and passives give DescriptionSegment
     * followed by PassiveFinalSegment. An empty list appends nothing, leaving only the key hint.
     */
    private static void buildCodexTooltip(MutableComponent finalTooltip, List<Component> codexElements) {
        if (!codexElements.isEmpty()) {
            for (int i = 0; i < codexElements.size(); i++) {
                final boolean isLastCodexElement = i == codexElements.size() - 1;

                if (!isLastCodexElement)
                    finalTooltip.append(codexElements.get(i));
                else {
                    if (codexElements.get(i) == DescriptionSegment)
                        finalTooltip.append(DescriptionFinalSegment);
                    else if (codexElements.get(i) == PassiveSegment)
                        finalTooltip.append(PassiveFinalSegment);
                    else if (codexElements.get(i) == SkillSegment)
                        finalTooltip.append(SkillFinalSegment);
                    else if (codexElements.get(i) == InnateSkillFinalSegment)
                        finalTooltip.append(InnateSkillFinalSegment);
                    else if (codexElements.get(i) == UltimateSkillFinalSegment)
                        finalTooltip.append(UltimateSkillFinalSegment);
                }
            }
        }
    }

    private static void buildWeaponCodexTooltip(ItemStack stack, IRenderableItemCodex codex, MutableComponent finalTooltip) {
        // An innate-skill weapon whose innate skill is unimplemented shows nothing after the key
        // hint, unless Epic Fight is present.
        if (stack.getItem() instanceof IInnateSkillCodex efCodex)
            if (efCodex.isUnImplementedInnateSkill() && !SLMCodex.isEpicFight)
                return;

        // Unlike buildCodexTooltip, this appends the plain segment, not its final variant. An item
        // with neither skill interface gets nothing appended.
        switch (codex) {
            case IUltimateSkillCodex ignored -> finalTooltip.append(UltimateSkillSegment);
            case IInnateSkillCodex ignored -> finalTooltip.append(InnateSkillSegment);
            default -> {}
        }
    }
}
