// Stand-in for NeoForge (FML): the dist the game was started as; the stand-in game sets it.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
