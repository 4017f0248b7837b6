/*
 * Singleton of defaults. b() wraps a pagerState and an orientation in this package's a_2. a()
 * remembers a z.h_2 built from l_2.c and three animation specs, keyed on six inputs, after
 * checking the threshold range.
 */
package f0;

import androidx.compose.ui.platform.n1_2;

public final class j_2 {

    private final static w.i_2 b;
    public final static j_2 a;
    public final static int c;

    static {
        j_2 instance = new j_2();
        a = instance;
        b = w.j_2.k(500, 0, w.d0_2.d(), 2, null);
        c = 8;
    }

    private j_2() {
    }

    public final a2.a_2 b(a0_2 pagerState, y.s_2 orientation) {
        return new a_2(pagerState, orientation);
    }

    public final z.h_2 a(a0_2 pagerState, y_2 snapPosition, w.i_2 animationSpec, w.x_2 decayAnimationSpec, w.i_2 snapAnimationSpec, float snapPositionalThreshold, y0.k_2 composer, int changed, int defaults) {
        Object obj;
        composer.A(-194065136);
        // Each defaults bit replaces one argument with its default: 2 snapPosition, 4
        // animationSpec, 8 decay, 16 snapAnimationSpec, 32 threshold 0.5. For example, defaults =
        // 36 keeps only the passed snapPosition, decay and snapAnimationSpec.
        y_2 snapPosition2 = (defaults & 2) != 0 ? y_2.a.a(1) : snapPosition;
        w.i_2 animationSpec3 = (defaults & 4) != 0 ? j_2.b : animationSpec;
        w.x_2 decay = (defaults & 8) != 0 ? v.a0_2.b(composer, 0) : decayAnimationSpec;
        w.i_2 snapSpec = (defaults & 16) != 0 ? w.j_2.i(0.0f, 400.0f, null, 5, null) : snapAnimationSpec;
        float threshold = snapPositionalThreshold;
        if ((defaults & 32) != 0) {
            threshold = 0.5f;
        }
        if (y0.n_2.G()) {
            y0.n_2.S(-194065136, changed, -1, "androidx.compose.foundation.pager.PagerDefaults.flingBehavior (Pager.kt:348)");
        }
        // The check runs after the defaults are applied. A passed threshold of 1.5 throws, the
        // bounds 0 and 1 pass, and NaN fails because 0 <= NaN is false.
        if (!(0.0f <= threshold && threshold <= 1.0f)) {
            throw new IllegalArgumentException(("snapPositionalThreshold should be a number between 0 and 1. You've specified " + threshold).toString());
        }
        // density is read from the composition and is one of the cache keys, so a change in it
        // rebuilds the result.
        z2.d_2 density = (z2.d_2) composer.i(n1_2.e());
        Object[] keys = new Object[]{pagerState, animationSpec3, decay, snapSpec, snapPosition2, density};
        composer.A(-568225417);
        boolean invalid = false;
        // The loop visits all six keys without stopping early, so composer.T runs for each one.
        for (int i3 = 0; i3 < 6; i3++) {
            invalid |= composer.T(keys[i3]);
        }
        Object cached = composer.B();
        if (invalid || cached == y0.k_2.a.a()) {
            obj = new z.h_2(l_2.c(pagerState, snapPosition2, decay, threshold), animationSpec3, decay, snapSpec);
            composer.r(obj);
        } else {
            obj = cached;
        }
        composer.S();
        z.h_2 flingBehavior = (z.h_2) obj;
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return flingBehavior;
    }
}
