// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND("mainhand", false), OFFHAND("offhand", false), FEET("feet", true), LEGS("legs", true),
    CHEST("chest", true), HEAD("head", true), BODY("body", true);

    private final String name;
    private final boolean armor;

    EquipmentSlot(String name, boolean armor) {
        this.name = name;
        this.armor = armor;
    }

    public String getName() {
        return name;
    }

    public boolean isArmor() {
        return armor;
    }

    public static EquipmentSlot byName(String name) {
        for (EquipmentSlot slot : values())
            if (slot.name.equals(name)) return slot;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }
}
