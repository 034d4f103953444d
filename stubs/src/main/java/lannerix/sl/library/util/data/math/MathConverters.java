// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.util.data.math;

import java.util.List;

import net.minecraft.world.phys.Vec3;

public class MathConverters {
    /** [x, y, z] as a vector; a missing list or one of fewer than three numbers gives Vec3.ZERO. */
    public static Vec3 toVec3(List<Double> values) {
        if (values == null || values.size() < 3) return Vec3.ZERO;
        return new Vec3(values.get(0), values.get(1), values.get(2));
    }
}
