/*
 * Shared values and helpers for the pager code in this package. They include a prebuilt measure
 * result with zero counts, a density object with fixed scales of 1, a shared snap-position lambda,
 * a constant from z2.h_2.p(56), and page-offset arithmetic over a t_2. j() remembers a b0_2 inside
 * the composer and refreshes its pageCount on every call. All static values are built once in the
 * static initializer and handed out as shared instances by the getters.
 */
package f0;

import java.util.Map;

import kotlin.collections.m0_2;
import kotlin.jvm.functions.Function0;

public abstract class d0_2 {

    /**
     * Built from z2.h_2.p(56) and returned by f().
     */
    private final static float a;
    private final static z2.d_2 c;
    private final static z.k_2 d;
    private final static t_2 b;

    static {
        // Measure result with zero counts and offsets and Horizontal orientation. Its nested
        // layout object reports width and height 0 because those fields are never assigned, and
        // its g() does nothing.
        t_2 emptyMeasureResult = new t_2(kotlin.collections.s_2.n(), 0, 0, 0, y.s_2.Horizontal, 0, 0, false, 0, null, null, 0.0f, 0, false, new e2.e0_2() {
            private int width;
            private int height;
            private final Map alignmentLines = m0_2.i();

            @Override
            public Map f() {
                return this.alignmentLines;
            }

            @Override
            public int getHeight() {
                return this.height;
            }

            @Override
            public int getWidth() {
                return this.width;
            }

            @Override
            public void g() {
            }
        }, false);

        b = emptyMeasureResult;
        a = z2.h_2.p(56);
        c = new z2.d_2() {
            private final float density;
            private final float fontScale;

            {
                // Both scales are fixed at 1 and never change, so any code using d() sees an
                // unscaled density.
                this.density = 1f;
                this.fontScale = 1f;
            }

            @Override
            public float getDensity() {
                return this.density;
            }

            @Override
            public float e1() {
                return this.fontScale;
            }
        };
        // The lambda forwards all five arguments to b, so every caller of i() gets this same
        // instance.
        d = (layoutSize, itemSize, beforePadding, afterPadding, itemIndex) -> b(layoutSize, itemSize, beforePadding, afterPadding, itemIndex);
    }

    // Snap position that always resolves to offset 0.
    private static final int b(int layoutSize, int itemSize, int beforePadding, int afterPadding, int itemIndex) {
        return 0;
    }

    public final static int c(t_2 measureResult, int page) {
        return e(measureResult, page);
    }

    public static final z2.d_2 d() {
        return c;
    }

    /**
     * Sums j(), page * (i() + c()) and a(), then subtracts i() and h(). For example, j() = 0, page
     * = 2, i() = 300, c() = 16, a() = 0 and h() = 0 give 632 - 300 = 332 before
     * kotlin.ranges.h_2.e is applied with 0.
     */
    private final static int e(t_2 measureResult, int page) {
        return kotlin.ranges.h_2.e(measureResult.j() + page * (measureResult.i() + measureResult.c()) + measureResult.a() - measureResult.i() - h(measureResult), 0);
    }

    public static final float f() {
        return a;
    }

    public static final t_2 g() {
        return b;
    }

    /**
     * Uses z2.r_2.f on b() for Vertical and z2.r_2.g for any other orientation. e passes a t_2
     * here, so t_2 must stay assignable to m_2.
     */
    private final static int h(m_2 layoutInfo) {
        return layoutInfo.d() == y.s_2.Vertical ? z2.r_2.f(layoutInfo.b()) : z2.r_2.g(layoutInfo.b());
    }

    public static final z.k_2 i() {
        return d;
    }

    /**
     * Each composer.A call here is followed later by a composer.S call. The inner pair encloses
     * only the lookup and caching of the factory.
     */
    public static final a0_2 j(int initialPage, float initialPageOffsetFraction, Function0 pageCount, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1210768637);
        // Bit value 1 resets initialPage to 0 and bit value 2 resets the offset fraction to 0. For
        // example, defaults = 3 ignores both passed values.
        if ((defaults & 1) != 0) {
            initialPage = 0;
        }
        if ((defaults & 2) != 0) {
            initialPageOffsetFraction = 0.0f;
        }
        if (y0.n_2.G()) {
            y0.n_2.S(-1210768637, changed, -1, "androidx.compose.foundation.pager.rememberPagerState (PagerState.kt:79)");
        }
        Object[] inputs = new Object[0];
        i1.k_2 saver = b0_2.I.a();
        composer.A(-382513842);
        // The bitwise | runs all three composer checks on every call instead of stopping at the
        // first true one.
        boolean invalid = composer.d(initialPage) | composer.b(initialPageOffsetFraction) | composer.E(pageCount);
        Object cached = composer.B();
        // A new factory is made when any input changed or the slot holds y0.k_2.a.a(); otherwise
        // the cached factory is reused.
        if (invalid || cached == y0.k_2.a.a()) {
            int page = initialPage;
            float pageOffsetFraction = initialPageOffsetFraction;
            // The local class captures page, pageOffsetFraction and pageCount, so invoke() builds
            // b0_2 from the values current when the factory was cached.
            final class StateFactory extends qi0.t_2 implements Function0 {
                StateFactory() {
                    super(0);
                }

                @Override
                public final b0_2 invoke() {
                    return new b0_2(page, pageOffsetFraction, pageCount);
                }
            }
            cached = new StateFactory();
            composer.r(cached);
        }
        Function0 factory = (Function0) cached;
        composer.S();
        b0_2 state = (b0_2) i1.c_2.b(inputs, saver, null, factory, composer, 72, 4);
        // pageCount is written into the state on every call, including when a cached or restored
        // state comes back, so it always holds the latest function passed in.
        state.m0().setValue(pageCount);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return state;
    }
}
