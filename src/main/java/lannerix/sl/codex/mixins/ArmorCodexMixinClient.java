/*
 * Adds IArmorCodex to every ArmorItem so each armor item answers codex queries from the entry
 * ArmorCodexDataManager loaded for its item registry id. Each getter looks the entry up again on
 * every call, so answers follow the latest reload. With no entry, the getters fall back to fixed
 * defaults: main-hand slot, zero, empty component or empty list.
 */
package lannerix.sl.codex.mixins;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.interfaces.armor.IArmorCodex;
import lannerix.sl.codex.jsoncodex.JsonArmorCodexEntry;
import lannerix.sl.codex.jsoncodex.manager.ArmorCodexDataManager;

@Mixin(ArmorItem.class)
public class ArmorCodexMixinClient implements IArmorCodex {

	@Unique
	private Optional<JsonArmorCodexEntry> getArmorCodex() {
		// The cast through Object is needed because the mixin class is not an Item at compile
		// time; at runtime this is the ArmorItem.
		final ResourceLocation id = BuiltInRegistries.ITEM.getKey((Item) (Object) this);
		return ArmorCodexDataManager.getEntry(id);
	}

	@Override
	public EquipmentSlot getArmorSlot() {
		// With no entry the slot is MAINHAND, which callers cannot tell apart from an entry that
		// sets the main hand.
		return this.getArmorCodex().map(JsonArmorCodexEntry::getArmorSlot).orElse(EquipmentSlot.MAINHAND);
	}

	@Override
	public int getCorrectionFactor() {
		return this.getArmorCodex().map(JsonArmorCodexEntry::getCorrectionFactor).orElse(0);
	}

	@Override
	public Component getName() {
		return this.getArmorCodex().map(JsonArmorCodexEntry::getName).orElse(Component.empty());
	}

	@Override
	public Component getDescription() {
		return this.getArmorCodex().map(JsonArmorCodexEntry::getDescription).orElse(Component.empty());
	}


	@Override
	public List<CodexEntryData> getPassives() {
		return this.getArmorCodex().map(JsonArmorCodexEntry::getPassives).orElse(List.of());
	}

	@Override
	public List<CodexEntryData> getSkills() {
		return this.getArmorCodex().map(JsonArmorCodexEntry::getSkills).orElse(List.of());
	}
}
