/*
 * Copies the example folder into a fresh temporary directory and starts the game on that copy with
 * the chosen side and mods. Tests then run text commands against it. Pack edits go through write
 * and pack, so the example folder itself is never changed. The open screen is cleared before every
 * test.
 */
package lannerix.sl.codex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.api.distmarker.Dist;

/**
 * Starts the stand-in game with the mod, on a copy of the example pack, and runs its commands.
 */
public abstract class GameSupport {
    protected static Main game;
    protected static Path pack;

    protected static void start(Dist dist, String... mods) throws Exception {
        pack = Files.createTempDirectory("pack");
        try (var files = Files.walk(Path.of("example"))) {
            // Relative paths are kept, and parent directories are created before each copy.
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                Path copy = pack.resolve(Path.of("example").relativize(f));
                Files.createDirectories(copy.getParent());
                Files.copy(f, copy);
            }
        }
        // The game and pack are static, so each start replaces them for every test in the class
        // that called it.
        game = Main.start(dist, Set.of(mods), pack);
    }

    @BeforeEach
    void closeScreens() {
        // Clearing the screen stops a codex or inventory screen left open by an earlier test from
        // changing what the next hover or key press does.
        Minecraft.getInstance().setScreen(null);
    }

    protected static List<String> run(String... commands) throws Exception {
        // Only the last command's output is returned; earlier outputs are dropped, and with no
        // commands the result is null.
        List<String> out = null;
        for (String command : commands)
            out = game.run(command);
        return out;
    }

    protected static void write(String path, String json) throws IOException {
        Files.createDirectories(pack.resolve(path).getParent());
        // The write overwrites an existing file or creates a new one; nothing changes in game
        // until the caller reloads.
        Files.writeString(pack.resolve(path), json);
    }

    /** The screen the player sees, closing nothing. */
    protected static Object screen() {
        return Minecraft.getInstance().screen;
    }

    protected static void assertHas(List<String> out, String text) {
        assertTrue(out.stream().anyMatch(line -> line.contains(text)), () -> "no \"" + text + "\" in " + out);
    }
}
