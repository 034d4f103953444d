/*
 * Replaces the call to Item.appendHoverText inside ItemStack.getTooltipLines so an item's own
 * hover text can be suppressed through codex data. The handler asks shouldOverwrite, which loads
 * the armor, curios and renderable entries for the item's registry id from the three data managers
 * and checks each entry's overWritteTooltip flag. Only that one call is replaced, so the other
 * lines built by getTooltipLines are still added.
 */
package lannerix.sl.codex.mixins;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import lannerix.sl.codex.jsoncodex.JsonArmorCodexEntry;
import lannerix.sl.codex.jsoncodex.JsonCuriosCodexEntry;
import lannerix.sl.codex.jsoncodex.JsonRenderableCodexEntry;
import lannerix.sl.codex.jsoncodex.manager.ArmorCodexDataManager;
import lannerix.sl.codex.jsoncodex.manager.CuriosCodeDataManager;
import lannerix.sl.codex.jsoncodex.manager.RenderableCodexDataManager;

@Mixin(value = ItemStack.class, remap = false)
public abstract class ItemStackMixin {

	@Redirect(
			method = "getTooltipLines",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/world/item/Item;appendHoverText(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/Item$TooltipContext;Ljava/util/List;Lnet/minecraft/world/item/TooltipFlag;)V"
			)
	)
	private void redirectAppendHoverText(Item item, ItemStack stack, Item.TooltipContext tooltipContext, List<Component> list, TooltipFlag flag) {
		// When no entry asks to overwrite, the original call is made with the same arguments,
		// keeping vanilla behaviour.
		if (!this.shouldOverwrite(item)) {
			item.appendHoverText(stack, tooltipContext, list, flag);
		}
	}

	@Unique
	private boolean shouldOverwrite(Item item) {
		final ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);

		// All three entries are fetched up front, but one true flag is enough: an armor entry with
		// false and a curios entry with true still give true.
		Optional<JsonArmorCodexEntry> armorCodex = this.getArmorCodex(id);
		Optional<JsonCuriosCodexEntry> curiosCodex = this.getCuriosCodex(id);
		Optional<JsonRenderableCodexEntry> renderableCodex = this.getRenderableCodex(id);

		if (armorCodex.isPresent() && armorCodex.get().overWritteTooltip())
			return true;
		if (curiosCodex.isPresent() && curiosCodex.get().overWritteTooltip())
			return true;
		// An item with no entry in any of the three maps returns false here and keeps its normal
		// tooltip.
		return renderableCodex.isPresent() && renderableCodex.get().overWritteTooltip();
	}

	@Unique
	private Optional<JsonArmorCodexEntry> getArmorCodex(ResourceLocation id) {
		return ArmorCodexDataManager.getEntry(id);
	}

	@Unique
	private Optional<JsonCuriosCodexEntry> getCuriosCodex(ResourceLocation id) {
		return CuriosCodeDataManager.getEntry(id);
	}

	@Unique
	private Optional<JsonRenderableCodexEntry> getRenderableCodex(ResourceLocation id) {
		return RenderableCodexDataManager.getEntry(id);
	}
}
