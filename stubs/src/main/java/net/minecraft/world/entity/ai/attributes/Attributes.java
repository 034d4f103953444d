// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

import net.minecraft.core.Holder;

/** Defaults are a player's base values. */
public class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct("minecraft:generic.attack_damage", new Attribute("attribute.name.generic.attack_damage", 1.0));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct("minecraft:generic.attack_speed", new Attribute("attribute.name.generic.attack_speed", 4.0));
    public static final List<Holder<Attribute>> ALL = List.of(ATTACK_DAMAGE, ATTACK_SPEED);
}
