package lannerix.sl.codex.othermod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import lannerix.sl.codex.interfaces.renderable.IUltimateSkillCodex;

/**
 * Another mod, loaded beside the codex in the tests and the start: its sword is an ultimate skill weapon.
 */
@Mod("othermod")
public class OtherMod {
    public OtherMod(IEventBus modEventBus) {
        Registry.register(BuiltInRegistries.ITEM, "othermod:ultimate_sword", new UltimateSwordItem());
    }

    public static class UltimateSwordItem extends Item implements IUltimateSkillCodex {
    }
}
