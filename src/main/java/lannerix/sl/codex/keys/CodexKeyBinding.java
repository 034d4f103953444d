/*
 * Creates and registers a single client key mapping, bound to X by default, when the key-mapping
 * registration event fires.
 */
package lannerix.sl.codex.keys;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

public class CodexKeyBinding {
	/**
	 * Null until onKeyRegister has run; code reading it earlier gets null.
	 */
	public static KeyMapping extendItemDetails;


	@SubscribeEvent
	public static void onKeyRegister(RegisterKeyMappingsEvent event) {
		extendItemDetails = new KeyMapping("slm_codex.core.key.render_details_screen", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, "slm_codex.key.config_name");
		event.register(extendItemDetails);
	}
}
