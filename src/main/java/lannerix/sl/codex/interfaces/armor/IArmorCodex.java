/*
 * Adds an armor slot and an integer correction factor to the codex contract.
 */
package lannerix.sl.codex.interfaces.armor;

import net.minecraft.world.entity.EquipmentSlot;

import lannerix.sl.codex.interfaces.ICodex;

public interface IArmorCodex extends ICodex {
    public EquipmentSlot getArmorSlot();
    public int getCorrectionFactor();
}
