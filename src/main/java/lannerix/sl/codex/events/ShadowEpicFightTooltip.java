/*
 * Rewrites the tooltip of codex items that carry an innate skill, using Epic Fight's player patch
 * and item capability, and records the skill's tooltip lines for later lookup. The subscribed
 * handler passes the event to inItemTooltipEvent. That method drops invalid players, non-codex
 * items and unimplemented codexes, and lets the item capability edit the tooltip. It then replaces
 * the attack speed and attack damage lines with Epic Fight's modified values. The innate skill's
 * lines go into CodexSkillTooltipCache, a shared static map keyed by Item that get reads back as
 * copies and that is emptied on logout.
 */
package lannerix.sl.codex.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import lannerix.sl.codex.interfaces.renderable.epicfight.IInnateSkillCodex;
import lannerix.sl.library.annotations.ErrorHandled;
import lannerix.sl.library.execution.policy.ExecutionTasks;
import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class ShadowEpicFightTooltip {
    @SubscribeEvent
    @ErrorHandled
    public static void itemTooltipEvent(ItemTooltipEvent event) {
        // The event goes to inItemTooltipEvent through ExecutionTasks.operate rather than by a
        // direct call; the returned event is not used here.
        ExecutionTasks.operate(event, ShadowEpicFightTooltip::inItemTooltipEvent);
    }

    /**
     * Returns null when it stops before touching the tooltip (null event, invalid player,
     * non-codex item or unimplemented innate skill), and the same event otherwise, even when no
     * player patch or item capability was found.
     */
    public static ItemTooltipEvent inItemTooltipEvent(ItemTooltipEvent event) {
        if (event == null) return null;

        if (!PlayerHelper.isValidPlayer(event.getEntity())) {
            return null;
        }

        ItemStack stack = event.getItemStack();
        Item item = stack.getItem();

        if (!(item instanceof IInnateSkillCodex codex)) return null;

        if (codex.isUnImplementedInnateSkill()) return null;

        // The body runs only when the event's entity has a LocalPlayerPatch; otherwise the tooltip
        // is left as it was.
        EpicFightCapabilities.getUnparameterizedEntityPatch(event.getEntity(), LocalPlayerPatch.class)
                .ifPresent(playerPatch -> {
                    Player player = playerPatch.getOriginal();

                    // Players not yet added to a level get no changes.
                    if(!player.isAddedToLevel()) return;

                    List<Component> tooltip = event.getToolTip();
                    Optional<CapabilityItem> optionalCapabilityItem = EpicFightCapabilities.getItemCapability(event.getItemStack());

                    if(optionalCapabilityItem.isEmpty()) return;

                    CapabilityItem cap = optionalCapabilityItem.get();

                    // Runs before the scan, so the loop below sees the tooltip as the capability
                    // left it.
                    cap.modifyItemTooltip(event.getItemStack(), event.getToolTip(), playerPatch);

                    // Replace the attack speed / attack damage lines with the values modified by Epic Fight
                    for(int i = 0; i < tooltip.size(); i++) {
                        Component textComp = tooltip.get(i);

                        // A line matches only in one shape: its first sibling is a translatable
                        // component whose second argument is itself a translatable component keyed
                        // by an attribute's description id. Lines of any other shape are left
                        // untouched.
                        if(!textComp.getSiblings().isEmpty()) {
                            Component sibling = textComp.getSiblings().getFirst();
                            if (sibling instanceof MutableComponent mutableComponent) {
                                ComponentContents contents = mutableComponent.getContents();
                                if (contents instanceof TranslatableContents translatable) {
                                    if (translatable.getArgs().length > 1) {
                                        Object arg = translatable.getArgs()[1];
                                        if (arg instanceof MutableComponent argComponent) {
                                            ComponentContents argContents = argComponent.getContents();
                                            if  (argContents instanceof TranslatableContents argTranslatable) {
                                                if(argTranslatable.getKey().equals(Attributes.ATTACK_SPEED.value().getDescriptionId())) {
                                                    // Locale.ROOT keeps a dot separator, so a modified
                                                    // speed of 1.6 prints as " 1.60 " in every locale.
                                                    float weaponSpeed = (float)playerPatch.getWeaponAttribute(Attributes.ATTACK_SPEED, event.getItemStack());

                                                    // Removing and re-adding at i keeps the list size
                                                    // and the line's position, so the loop index stays
                                                    // valid; the new line gets no color style, unlike
                                                    // the damage line.
                                                    tooltip.remove(i);
                                                    tooltip.add(i, Component.literal(String.format(Locale.ROOT, " %.2f ", playerPatch.getModifiedAttackSpeedOfItem(cap, weaponSpeed)))
                                                            .append(Component.translatable(Attributes.ATTACK_SPEED.value().getDescriptionId())));

                                                } else if (argTranslatable.getKey().equals(Attributes.ATTACK_DAMAGE.value().getDescriptionId())) {
                                                    float weaponDamage = (float)playerPatch.getWeaponAttribute(Attributes.ATTACK_DAMAGE, stack);
                                                    // A modified damage of 7 becomes "7.00", padded with
                                                    // spaces and followed by the translated attack
                                                    // damage name in dark green.
                                                    String damageFormat = String.format(Locale.ROOT, "%.2f", playerPatch.getModifiedBaseDamage(weaponDamage));

                                                    tooltip.set(i, Component.literal(" " + damageFormat + " ")
                                                            .append(Component.translatable(Attributes.ATTACK_DAMAGE.value().getDescriptionId()))
                                                            .withStyle(ChatFormatting.DARK_GREEN)
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A null innate skill leaves the cache as it was, so any earlier entry for
                    // this item stays.
                    Skill weaponInnateSkill = cap.getInnateSkill(playerPatch, event.getItemStack());

                    if(weaponInnateSkill != null) {
                        List<Component> skillTooltip = weaponInnateSkill.getTooltipOnItem(event.getItemStack(), cap, playerPatch);

                        // Keyed by item, so all stacks of one item share the latest lines written
                        // here.
                        CodexSkillTooltipCache.store(event.getItemStack(), skillTooltip);
                    }
                });

        return event;
    }



    /**
     * WeakHashMap lets an entry drop once its Item key is no longer strongly reachable; the
     * synchronized wrapper guards single put, get and clear calls.
     */
    public static class CodexSkillTooltipCache {
        public static final Map<Item, List<Component>> cache = Collections.synchronizedMap(new WeakHashMap<>());
        private static final int MAX_CACHE_SIZE = 1000;
        private static final long CACHE_DURATION_MS = 300000; 
        
        public static void store(ItemStack stack, List<Component> tooltip) {
            // At 1000 or more entries the whole map is emptied before the put, so the size never
            // passes 1000.
            if (cache.size() >= MAX_CACHE_SIZE) {
                clearOldEntries();
            }
            
            // Non-codex items are never stored; the list is copied, so later edits to the caller's
            // list don't reach the cache.
            if (stack.getItem() instanceof IInnateSkillCodex) {
                cache.put(stack.getItem(), new ArrayList<>(tooltip));
            }
        }
        
        public static List<Component> get(ItemStack stack) {
            // Non-codex items and codex items with no entry get an empty immutable list; a hit
            // returns a fresh copy the caller may modify.
            if (!(stack.getItem() instanceof IInnateSkillCodex)) return List.of();
            
            List<Component> cached = cache.get(stack.getItem());
            return cached != null ? new ArrayList<>(cached) : List.of();
        }
        
        // Drops every cached entry
        private static void clearOldEntries() {
            cache.entrySet().removeIf(entry -> true);
        }
        
        @SubscribeEvent
        public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
            // Empties the cache on logout, so lines gathered in one session are not served after
            // leaving it.
            cache.clear();
        }
    }
}
