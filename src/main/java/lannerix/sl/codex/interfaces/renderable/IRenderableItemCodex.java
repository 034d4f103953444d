/*
 * Extends the codex contract with render parameters: scale and translation vectors, a rotation
 * angle and an item type. A vector counts as present only when it is non-null and not the zero
 * vector, so (0,0,0) is treated as unset.
 */
package lannerix.sl.codex.interfaces.renderable;

import java.util.Locale;

import net.minecraft.world.phys.Vec3;

import lannerix.sl.codex.interfaces.ICodex;

public interface IRenderableItemCodex extends ICodex {
    public Vec3 getScaleParam();
    public Vec3 getTranslateParam();
    public float getRotation();
    public CodexItemType getItemType();

    default boolean existScaleParam() {
        Vec3 v = this.getScaleParam();
        return v != null && !v.equals(Vec3.ZERO);
    }

    default boolean existTranslateParam() {
        Vec3 v = this.getTranslateParam();
        return v != null && !v.equals(Vec3.ZERO);
    }


    public enum CodexItemType {
        ITEM,
        WEAPON,
        INVALID;

        public static CodexItemType parseString(String string) {
            if(string == null) throw new IllegalArgumentException(
                    "The Codex ItemType value cannot be null or invalid; only [ITEM, WEAPON] are accepted... " +
                    "Its current value is: " + "null"
            );

            // Lowering with Locale.ROOT makes the match case-insensitive whatever the default
            // locale, so "WEAPON" or "Weapon" give WEAPON. INVALID is never returned here, since
            // null and any other text throw IllegalArgumentException.
            return switch (string.toLowerCase(Locale.ROOT)) {
                case "item" -> ITEM;
                case "weapon" -> WEAPON;
                default -> throw new IllegalArgumentException (
                        "The Codex ItemType value cannot be null or invalid; only [ITEM, WEAPON] are accepted... " +
                        "Its current value is: " + string
                );
            };
        }
    }
}
