// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.util.io;

import java.util.Locale;

import net.minecraft.world.item.ItemStack;

/** A translation argument read from JSON, {"attribute": "<attribute id>"}, filled from an item stack. */
public class JsonComponentArgs {
    private String attribute;

    /** The sum of the stack's modifiers for the attribute, to one decimal. */
    public String resolve(ItemStack stack) {
        double sum = stack.getAttributeModifiers().modifiers().stream()
                .filter(e -> e.attribute().getRegisteredName().equals(attribute))
                .mapToDouble(e -> e.modifier().amount())
                .sum();
        return String.format(Locale.ROOT, "%.1f", sum);
    }
}
