/*
 * Holds one codex text entry read from JSON and turns its translation keys into styled Components
 * for a given item stack. Each key may come with a list of dynamic arguments. Each argument is
 * resolved against the stack and passed, in list order, as a translation argument. Descriptions
 * take a colour chosen by the caller, while the additional text is always dark gray italic.
 */
package lannerix.sl.codex.data.json;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

import lannerix.sl.library.util.io.JsonComponentArgs;

public record JsonCodexData(
        String title,
        String description,
        String additional,
        List<JsonComponentArgs> dynamicArgsDescription,
        List<JsonComponentArgs> dynamicArgsAdditional
) {
    /// ///////////////////// DESCRIPTIONS ///////////////////////

    public Component getFormattedDescription(ChatFormatting baseColor, ItemStack stack) {
        // A null or empty key yields an empty Component, so callers can append the result without
        // a null check.
        if (description == null || description.isEmpty())
            return Component.empty();

        MutableComponent base;
        if (dynamicArgsDescription == null || dynamicArgsDescription.isEmpty()) {
            base = Component.translatable(description);
        } else {
            // Arguments are resolved on every call, so the text follows the current stack. With
            // two entries, the key receives them as its first and second arguments.
            Object[] resolved = dynamicArgsDescription.stream()
                    .map(jsonDynamicArgs -> jsonDynamicArgs.resolve(stack))
                    .toArray();
            base = Component.translatable(description, resolved);
        }

        return base.withStyle(baseColor);
    }
    /// ///////////////////// ADDITIONAL ///////////////////////

    public Component getFormattedAdditional(ItemStack stack) {
        // Follows the same null-and-empty rule as the description, but no caller colour is applied
        // here.
        if (additional == null || additional.isEmpty())
            return Component.empty();

        MutableComponent base;
        if (dynamicArgsAdditional == null || dynamicArgsAdditional.isEmpty()) {
            base = Component.translatable(additional);
        } else {
            Object[] resolved = dynamicArgsAdditional.stream()
                    .map(jsonDynamicArgs -> jsonDynamicArgs.resolve(stack))
                    .toArray();
            base = Component.translatable(additional, resolved);
        }

        return base
                .withStyle(ChatFormatting.DARK_GRAY)
                .withStyle(ChatFormatting.ITALIC);
    }
}
