/*
 * Describes a codex entry as a name, a description and lists of passive and skill entries, with
 * default checks for whether each is present. A name or description counts only when it is
 * non-null with non-empty text. isUnImplemented is true only when all four checks fail.
 */
package lannerix.sl.codex.interfaces;

import java.util.List;

import net.minecraft.network.chat.Component;

import lannerix.sl.codex.data.CodexEntryData;

public interface ICodex {
    public Component getName();

    public Component getDescription();

    public List<CodexEntryData> getPassives();

    public List<CodexEntryData> getSkills();

    default boolean existName() {
        return this.getName() != null && !getName().getString().isEmpty();
    }

    default boolean existPassives() {
        return getPassives() != null && !getPassives().isEmpty();
    }

    default boolean existSkills() {
        return getSkills() != null && !getSkills().isEmpty();
    }

    default boolean existDescription() {
        return getDescription() != null && !getDescription().getString().isEmpty();
    }

    default boolean isUnImplemented() {
        boolean passive = this.existPassives();
        boolean skills = this.existSkills();
        boolean description = this.existDescription();

        return !(passive || skills || description || this.existName());
    }
}
