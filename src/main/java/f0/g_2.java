/*
 * Remembers an h_2 for the given pagerState and beyondBoundsPageCount within the composer. A new
 * one is built when composer.T flags either key or the slot holds y0.k_2.a.a(); otherwise the
 * cached instance is returned.
 */
package f0;

public abstract class g_2 {

    public static final e0.o_2 a(a0_2 pagerState, int beyondBoundsPageCount, y0.k_2 composer, int changed) {
        composer.A(373558254);
        if (y0.n_2.G()) {
            y0.n_2.S(373558254, changed, -1, "androidx.compose.foundation.pager.rememberPagerBeyondBoundsState (PagerBeyondBoundsModifier.kt:27)");
        }
        // The count is boxed so it can go through the same composer.T check as the state object.
        Integer key = Integer.valueOf(beyondBoundsPageCount);
        composer.A(511388516);
        boolean invalid = composer.T(pagerState) | composer.T(key);
        Object cached = composer.B();
        if (invalid || cached == y0.k_2.a.a()) {
            cached = new h_2(pagerState, beyondBoundsPageCount);
            composer.r(cached);
        }
        composer.S();
        h_2 state = (h_2) cached;
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return state;
    }
}
