// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.client.events.engine;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class RenderEngine {
    /** With a player, adds the item capability's lines to the tooltip; without one, nothing. */
    @SubscribeEvent
    public static void epicfight$itemTooltip(ItemTooltipEvent event) {
        Player player = event.getEntity();
        if (player == null) return;
        EpicFightCapabilities.getUnparameterizedEntityPatch(player, PlayerPatch.class).ifPresent(patch ->
                EpicFightCapabilities.getItemCapability(event.getItemStack()).ifPresent(cap -> cap.modifyItemTooltip(event.getItemStack(), event.getToolTip(), patch)));
    }
}
