/*
 * Describes one combo entry of a renderable codex: a title, a description with optional dynamic
 * arguments, a list of animation names and an optional off-hand item id. Each getter converts its
 * raw field on demand into a Component, a list of CodexComboData or an ItemStack. The title,
 * description and off-hand getters return an empty value when their field is null or empty.
 */
package lannerix.sl.codex.data.json.renderable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.codex.data.CodexComboData;
import lannerix.sl.library.util.io.JsonComponentArgs;

public final class JsonComboCodexData {
    private String offHandItem;
    private String title;
    private String description;
    /**
     * Starts as an empty list, so a combo without animations gives an empty result from
     * getAnimations.
     */
    private List<String> animations = new ArrayList<>();
    private List<JsonComponentArgs> dynamicComboArgs;

    public Component getTitle() {
        // Titles are always bold white, whatever colour the caller uses for descriptions.
        return title != null && !title.isEmpty() ? Component.translatable(title).withStyle(ChatFormatting.BOLD, ChatFormatting.WHITE) : Component.empty();
    }

    public Component getDescription(ChatFormatting baseColor, ItemStack stack) {
        if (description == null || description.isEmpty())
            return Component.empty();

        MutableComponent base;
        if (dynamicComboArgs == null || dynamicComboArgs.isEmpty()) {
            base = Component.translatable(description);
        } else {
            Object[] resolved = dynamicComboArgs.stream()
                    .map(jsonDynamicArgs -> jsonDynamicArgs.resolve(stack))
                    .toArray();
            // Only text with dynamic arguments is made italic; plain text receives just the base
            // colour below.
            base = Component.translatable(description, resolved).withStyle(ChatFormatting.ITALIC);
        }

        return base.withStyle(baseColor);
    }

    /**
     * Each animation name becomes one CodexComboData, in the same order. The returned list is
     * unmodifiable.
     */
    public List<CodexComboData> getAnimations() {
        return animations.stream()
                .map(CodexComboData::new)
                .toList();
    }

    public boolean hasAnimations() {
        // True only for a non-null list holding at least one name.
        return animations != null && !animations.isEmpty();
    }

    public ItemStack getOffHandItem() {
        // A null or empty id gives ItemStack.EMPTY. Otherwise the id is parsed, looked up in the
        // item registry and wrapped in a stack of one.
        if (offHandItem != null && !offHandItem.isEmpty()) {
            ResourceLocation rl = ResourceLocation.tryParse(offHandItem);
            Item item = BuiltInRegistries.ITEM.get(rl);
            return new ItemStack(item);
        }
        return ItemStack.EMPTY;
    }
}
