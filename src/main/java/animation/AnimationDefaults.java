/*
 * Holds default threshold values keyed by type converter, plus default getters for each value
 * type. The static initializer fills a nine-entry map that gives 1.0 for the int, int-offset and
 * position converters, 0.01 for float, 0.5 for rect, size and offset, and 0.1 for the two
 * dimension converters.
 */
package animation;

import java.util.Map;

import kotlin.Pair;

public abstract class AnimationDefaults {

    private static final Map DEFAULT_THRESHOLDS;
    private static final q1.h_2 DEFAULT_RECT = new q1.h_2(0.5f, 0.5f, 0.5f, 0.5f);

    static {
        Pair[] pairs = new Pair[9];
        Float half = 0.5f;
        Float one = 1.0f;
        pairs[0] = ei0.v_2.a(TwoWayConverters.intConverter(qi0.r_2.a), one);
        pairs[1] = ei0.v_2.a(TwoWayConverters.intOffsetConverter(z2.r_2.b), one);
        pairs[2] = ei0.v_2.a(TwoWayConverters.positionConverter(z2.n_2.b), one);
        pairs[3] = ei0.v_2.a(TwoWayConverters.floatConverter(qi0.l_2.a), 0.01f);
        pairs[4] = ei0.v_2.a(TwoWayConverters.rectConverter(q1.h_2.e), half);
        pairs[5] = ei0.v_2.a(TwoWayConverters.sizeConverter(q1.l_2.b), half);
        pairs[6] = ei0.v_2.a(TwoWayConverters.offsetConverter(q1.f_2.b), half);
        Float tenth = 0.1f;
        pairs[7] = ei0.v_2.a(TwoWayConverters.dimensionConverter(z2.h_2.e), tenth);
        pairs[8] = ei0.v_2.a(TwoWayConverters.dimensionOffsetConverter(z2.j_2.b), tenth);
        DEFAULT_THRESHOLDS = kotlin.collections.m0_2.l(pairs);
    }

    /**
     * Ignores its companion argument and returns 0.1 passed through z2.h_2.p, the same value as
     * the dimension entry in the map.
     */
    public static final float getDefaultThreshold(z2.h_2.a_2 companion) {
        return z2.h_2.p(0.1f);
    }

    public static final int getDefaultCount(qi0.r_2 companion) {
        return 1;
    }

    /**
     * Like the size, position and int-offset getters below, this ignores its argument and returns
     * a long built from two equal coordinates: 0.5 for float kinds and 1 for integer kinds.
     */
    public static final long getDefaultOffset(q1.f_2.a_2 companion) {
        return q1.g_2.a(0.5f, 0.5f);
    }

    public static final long getDefaultSize(q1.l_2.a_2 companion) {
        return q1.m_2.a(0.5f, 0.5f);
    }

    public static final long getDefaultPosition(z2.n_2.a_2 companion) {
        return z2.o_2.a(1, 1);
    }

    public static final long getDefaultIntOffset(z2.r_2.a_2 companion) {
        return z2.s_2.a(1, 1);
    }

    /**
     * Returns the one shared instance built at class load, not a new one per call.
     */
    public static final q1.h_2 getDefaultRect(q1.h_2.a_2 companion) {
        return DEFAULT_RECT;
    }

    public static final Map getDefaultThresholds() {
        return DEFAULT_THRESHOLDS;
    }

}
