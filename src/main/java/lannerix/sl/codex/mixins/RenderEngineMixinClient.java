/*
 * Redirects the first getEntity call in Epic Fight's item tooltip handler so that handler can be
 * shown no player for certain codex items. Only items implementing IInnateSkillCodex are checked;
 * null is returned when the innate skill is not marked unimplemented, the local player has a
 * LocalPlayerPatch and the stack has an Epic Fight item capability. In every other case the real
 * entity is returned.
 */
package lannerix.sl.codex.mixins;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import lannerix.sl.codex.interfaces.renderable.epicfight.IInnateSkillCodex;

import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = RenderEngine.class, remap = false, priority = 2000)
public abstract class RenderEngineMixinClient {

	// Returning null for codex items with an Epic Fight item capability keeps Epic Fight from adding its tooltip attributes
	@Redirect(method = "epicfight$itemTooltip",at = @At(value = "INVOKE", target = "Lnet/neoforged/neoforge/event/entity/player/ItemTooltipEvent;getEntity()Lnet/minecraft/world/entity/player/Player;",ordinal = 0))
	private static Player redirectShowEpicFightAttributes(ItemTooltipEvent instance) {
		ItemStack stack = instance.getItemStack();
		Item item = stack.getItem();

		if (item instanceof IInnateSkillCodex efCodex){
			// Items reporting an unimplemented innate skill keep Epic Fight's tooltip even when
			// they have a capability.
			if(efCodex.isUnImplementedInnateSkill())
				return instance.getEntity();

			// The flatMap looks up the item capability only if the player patch exists; without a
			// patch the result is false.
			boolean hasEpicFightCapability = EpicFightCapabilities.getUnparameterizedEntityPatch(instance.getEntity(), LocalPlayerPatch.class)
					.flatMap(p -> EpicFightCapabilities.getItemCapability(stack)).isPresent();

			if (hasEpicFightCapability)
				return null;
		}

		// Items that are not codex items, or lack the capability, reach this line and get the real
		// player back.
		return instance.getEntity();
	}
}
