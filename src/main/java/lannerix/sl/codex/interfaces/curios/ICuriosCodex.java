/*
 * Adds a curios slot name, as a string, to the codex contract.
 */
package lannerix.sl.codex.interfaces.curios;

import lannerix.sl.codex.interfaces.ICodex;

public interface ICuriosCodex extends ICodex {
    String curiosSlot();
}
