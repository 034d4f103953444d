/*
 * Adds a list of combo data to the codex contract; existComboArray is true only for a non-null,
 * non-empty list.
 */
package lannerix.sl.codex.interfaces.renderable.epicfight;

import java.util.List;

import lannerix.sl.codex.data.json.renderable.JsonComboCodexData;
import lannerix.sl.codex.interfaces.ICodex;

public interface IComboCombatCodex extends ICodex {
    public List<JsonComboCodexData> getComboArray();

    default boolean existComboArray() {
        return getComboArray() != null && !getComboArray().isEmpty();
    }
}
