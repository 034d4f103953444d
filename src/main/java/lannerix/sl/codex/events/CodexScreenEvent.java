/*
 * Opens a codex detail screen when the codex key is pressed over an item in any container screen,
 * and tracks which codex screen is open. A key press reads the item in the slot under the mouse
 * and continues only for an implemented ICodex item. It then picks the armor, Curios, weapon or
 * item screen from the interfaces the item implements, passing the current screen as the parent.
 * The two static fields are set when a codex screen opens and cleared when any of the four closes;
 * while set, another press opens nothing.
 */
package lannerix.sl.codex.events;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

import lannerix.sl.codex.SLMCodex;
import lannerix.sl.codex.interfaces.ICodex;
import lannerix.sl.codex.interfaces.armor.IArmorCodex;
import lannerix.sl.codex.interfaces.curios.ICuriosCodex;
import lannerix.sl.codex.interfaces.renderable.IRenderableItemCodex;
import lannerix.sl.codex.keys.CodexKeyBinding;
import lannerix.sl.codex.screens.ArmorCodexInventoryScreen;
import lannerix.sl.codex.screens.CuriosCodexInventoryScreen;
import lannerix.sl.codex.screens.ItemCodexInventoryScreen;
import lannerix.sl.codex.screens.WeaponCodexInventoryScreen;
import lannerix.sl.library.annotations.ErrorHandled;

public class CodexScreenEvent {
    /**
     * While true, further key presses open nothing. Only onScreenClose sets it back to false.
     */
    public static boolean codexKeyVisibility = false;
    /**
     * Class of the codex screen last opened, or null when none is open.
     */
    public static Class<?> activeScreenClass = null;

    @SubscribeEvent
    @ErrorHandled
    public static void onScreenWeaponKeyEvent(ScreenEvent.KeyPressed.Post event) {
        // The handler only delegates, so the public method below can also be called directly.
        inScreenWeaponKeyEvent(event);
    }
    public static void inScreenWeaponKeyEvent(ScreenEvent.KeyPressed.Post event) {
        if (event == null)
            return;

        if (!(event.getScreen() instanceof AbstractContainerScreen<?> container))
            return;

        // The item comes from the slot under the mouse, not from the player's hand. With no slot
        // under the mouse, or an empty slot, nothing happens.
        ItemStack held = container.getSlotUnderMouse() != null ? container.getSlotUnderMouse().getItem() : ItemStack.EMPTY;
        if (held.isEmpty())
            return;

        if (!(held.getItem() instanceof ICodex baseCodex))
            return;

        if (baseCodex.isUnImplemented())
            return;

        // Only the key code is compared with the bound key.
        if (event.getKeyCode() == CodexKeyBinding.extendItemDetails.getKey().getValue()) {
            if (!codexKeyVisibility) {
                Minecraft minecraft = Minecraft.getInstance();
                Player player = minecraft.player;
                Screen screen = event.getScreen();

                // These checks are separate ifs rather than a chain. An item matching several
                // interfaces has setScreen called once per match, and the screen and class from
                // the last match are the ones that stay.
                if (baseCodex instanceof IArmorCodex armorCodex) {
                    minecraft.setScreen(new ArmorCodexInventoryScreen(player, screen, held, armorCodex));

                    codexKeyVisibility = true;
                    activeScreenClass = ArmorCodexInventoryScreen.class;
                }

                //noinspection ConstantValue
                if (SLMCodex.isCurios) {
                    // Requires the isCurios flag and a slot name other than the literal string
                    // "null".
                    if (baseCodex instanceof ICuriosCodex curiosCodex && !Objects.equals(curiosCodex.curiosSlot(), "null")) {
                        minecraft.setScreen(new CuriosCodexInventoryScreen(player, screen, held, curiosCodex));

                        codexKeyVisibility = true;
                        activeScreenClass = CuriosCodexInventoryScreen.class;
                    }
                }

                if (baseCodex instanceof IRenderableItemCodex renderableItemCodex) {
                    IRenderableItemCodex.CodexItemType codexItemType = renderableItemCodex.getItemType();
                    // Only WEAPON and ITEM have a screen here.
                    switch (codexItemType) {
                        case WEAPON -> {
                            minecraft.setScreen(new WeaponCodexInventoryScreen(player, screen, held, renderableItemCodex));

                            codexKeyVisibility = true;
                            activeScreenClass = WeaponCodexInventoryScreen.class;
                        }
                        case ITEM -> {
                            minecraft.setScreen(new ItemCodexInventoryScreen(player, screen, held, renderableItemCodex));

                            codexKeyVisibility = true;
                            activeScreenClass = ItemCodexInventoryScreen.class;
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        // Fires for every screen that closes, but only the four codex screens reset the state.
        // Closing any other screen leaves it untouched.
        Screen screen = event.getScreen();

        if (screen instanceof ArmorCodexInventoryScreen) {
            codexKeyVisibility = false;
            activeScreenClass = null;
        }

        if (screen instanceof CuriosCodexInventoryScreen) {
            codexKeyVisibility = false;
            activeScreenClass = null;
        }

        if (screen instanceof ItemCodexInventoryScreen) {
            codexKeyVisibility = false;
            activeScreenClass = null;
        }

        if (screen instanceof WeaponCodexInventoryScreen) {
            codexKeyVisibility = false;
            activeScreenClass = null;
        }
    }
}
