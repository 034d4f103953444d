/*
 * Adds the renderable, innate skill, curios and combo codex interfaces to every Item, answering
 * each query from the curios and renderable entries loaded for the item's registry id. Curios-only
 * and render-only values come straight from their own entry, with a fixed default when it is
 * absent. Name, description, passives and skills prefer the curios entry and fall back to the
 * renderable entry when the curios value is empty. Entries are fetched again on each call, so
 * results follow the latest reload.
 */
package lannerix.sl.codex.mixins;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import lannerix.sl.codex.data.CodexEntryData;
import lannerix.sl.codex.data.json.renderable.JsonComboCodexData;
import lannerix.sl.codex.interfaces.curios.ICuriosCodex;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;
import lannerix.sl.codex.interfaces.renderable.epicfight.IComboCombatCodex;
import lannerix.sl.codex.interfaces.renderable.epicfight.IInnateSkillCodex;
import lannerix.sl.codex.jsoncodex.JsonCuriosCodexEntry;
import lannerix.sl.codex.jsoncodex.JsonRenderableCodexEntry;
import lannerix.sl.codex.jsoncodex.manager.CuriosCodeDataManager;
import lannerix.sl.codex.jsoncodex.manager.RenderableCodexDataManager;

@Mixin(Item.class)
public class ItemCodexMixinClient implements IRenderableItemCodex, IInnateSkillCodex, ICuriosCodex, IComboCombatCodex {

	@Unique
	private Optional<JsonCuriosCodexEntry> getCuriosCodex() {
		// Casting through Object is needed because the mixin class is not an Item at compile time;
		// at runtime this is the item itself.
		final ResourceLocation id = BuiltInRegistries.ITEM.getKey((Item) (Object) this);
		return CuriosCodeDataManager.getEntry(id);
	}

	@Override
	public String curiosSlot() {
		// With no curios entry this returns the four-letter string "null", not a Java null.
		return this.getCuriosCodex().map(JsonCuriosCodexEntry::curiosSlot).orElse("null");
	}


	@Unique
	private Optional<JsonRenderableCodexEntry> getRenderableCodex() {
		final ResourceLocation id = BuiltInRegistries.ITEM.getKey((Item) (Object) this);
		return RenderableCodexDataManager.getEntry(id);
	}

	@Override
	public boolean transferInnateSkill() {
		// No renderable entry means the innate skill is not transferred.
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::transferInnateSkill).orElse(false);
	}

	@Override
	public Vec3 getScaleParam() {
		// Without an entry both scale and translation default to Vec3.ZERO.
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getScaleParam).orElse(Vec3.ZERO);
	}

	@Override
	public Vec3 getTranslateParam() {
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getTranslateParam).orElse(Vec3.ZERO);
	}

	@Override
	public float getRotation() {
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getRotation).orElse(0F);
	}

	@Override
	public CodexItemType getItemType() {
		// INVALID marks an item with no renderable entry.
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getItemType).orElse(IRenderableItemCodex.CodexItemType.INVALID);
	}

	@Override
	public Component getName() {
		final Component curiosName = this.getCuriosCodex().map(JsonCuriosCodexEntry::getName).orElse(Component.empty());
		// A curios name wins unless it equals Component.empty(); so an item with a curios entry
		// whose name is empty still shows the renderable name, if it has one.
		if (!Objects.equals(curiosName, Component.empty())) return curiosName;
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getName).orElse(Component.empty());
	}

	@Override
	public Component getDescription() {
		final Component curiosDescription = this.getCuriosCodex().map(JsonCuriosCodexEntry::getDescription).orElse(Component.empty());
		// Same precedence as getName: a non-empty curios description wins, otherwise the
		// renderable one, otherwise empty.
		if (!Objects.equals(curiosDescription, Component.empty())) return curiosDescription;
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getDescription).orElse(Component.empty());
	}


	@Override
	public List<CodexEntryData> getPassives() {
		// The renderable entry builds its lists from a stack, so the item's default stack is used
		// since no real stack is available here.
		final ItemStack finalStack = ((Item) (Object) this).getDefaultInstance();

		final List<CodexEntryData> curiosPassives = this.getCuriosCodex().map(JsonCuriosCodexEntry::getPassives).orElse(List.of());
		// List equality compares contents, so any empty curios list falls through to the
		// renderable entry; a curios list with one passive is returned as is.
		if (!Objects.equals(curiosPassives, List.of())) return curiosPassives;
		return this.getRenderableCodex().map(data -> data.getPassives(finalStack)).orElse(List.of());
	}

	@Override
	public List<CodexEntryData> getSkills() {
		final ItemStack finalStack = ((Item) (Object) this).getDefaultInstance();

		final List<CodexEntryData> curiosSkills = this.getCuriosCodex().map(JsonCuriosCodexEntry::getSkills).orElse(List.of());
		if (!Objects.equals(curiosSkills, List.of())) return curiosSkills;
		// Skills follow the same rule as passives: a non-empty curios list, else the renderable
		// list for the default stack, else empty.
		return this.getRenderableCodex().map(data -> data.getSkills(finalStack)).orElse(List.of());
	}

	@Override
	public List<JsonComboCodexData> getComboArray() {
		// Combo data comes only from the renderable entry.
		return this.getRenderableCodex().map(JsonRenderableCodexEntry::getComboArray).orElse(List.of());
	}
}
