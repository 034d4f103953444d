// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/** Players get a patch, and registered items a capability, while Epic Fight is loaded. */
public class EpicFightCapabilities {
    private static final Map<Entity, PlayerPatch<?>> PATCHES = new WeakHashMap<>();
    private static final Map<Item, CapabilityItem> ITEMS = new HashMap<>();

    public static void registerItemCapability(Item item, CapabilityItem capability) {
        ITEMS.put(item, capability);
    }

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        // Only players get a patch here and any other entity gives null, while Epic Fight also
        // patches many living mobs.
        if (!(entity instanceof Player player) || !ModList.get().isLoaded("epicfight")) return null;
        PlayerPatch<?> patch = PATCHES.computeIfAbsent(entity, e -> player instanceof LocalPlayer local ? new LocalPlayerPatch(local) : new PlayerPatch<>(player));
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static <T> Optional<T> getUnparameterizedEntityPatch(Entity entity, Class<T> type) {
        return Optional.ofNullable(getEntityPatch(entity, type));
    }

    public static Optional<CapabilityItem> getItemCapability(ItemStack stack) {
        return ModList.get().isLoaded("epicfight") ? Optional.ofNullable(ITEMS.get(stack.getItem())) : Optional.empty();
    }
}
