// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text of these contents alone, siblings left out. */
    String text();
}
