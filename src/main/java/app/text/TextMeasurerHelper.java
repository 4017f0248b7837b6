/*
 * Keeps one g0_2 across calls on the same composer and rebuilds it only when the font resolver,
 * density, layout direction or size key changes, or when nothing has been stored yet.
 */
package app.text;

import androidx.compose.ui.platform.n1_2;

public abstract class TextMeasurerHelper {
    private static final int DefaultCacheSize = 8;

    public static final g0_2 rememberTextMeasurer(int i, y0.k_2 composer, int i2, int i3) {
        composer.A(1538166871);
        // When bit 0 of i3 is set, i is replaced by DefaultCacheSize; for example, i3=1 gives a
        // size of 8 whatever i was.
        if ((i3 & 1) != 0) {
            i = DefaultCacheSize;
        }
        if (y0.n_2.G()) {
            y0.n_2.S(1538166871, i2, -1, "androidx.compose.ui.text.rememberTextMeasurer (TextMeasurerHelper.kt:45)");
        }
        Object[] keys = new Object[4];
        r2.k_2.b_2 fontResolver = (r2.k_2.b_2) composer.i(n1_2.g());
        keys[0] = fontResolver;
        z2.d_2 density = (z2.d_2) composer.i(n1_2.e());
        keys[1] = density;
        z2.t_2 layoutDirection = (z2.t_2) composer.i(n1_2.j());
        keys[2] = layoutDirection;
        // i is autoboxed so that the size takes part in the key comparison.
        keys[3] = i;
        composer.A(-568225417);
        boolean changed = false;
        // Every key is checked with no early exit, so composer.T runs for all four keys.
        for (int i4 = 0; i4 < 4; i4++) {
            changed |= composer.T(keys[i4]);
        }
        Object remembered = composer.B();
        // A new g0_2 is built and stored via composer.r when any key changed, or when B() returned
        // y0.k_2.a.a().
        if (changed || remembered == y0.k_2.a.a()) {
            remembered = new g0_2(fontResolver, density, layoutDirection, i);
            composer.r(remembered);
        }
        // The two composer.S calls match the two composer.A calls in reverse order, so adding an A
        // call needs its own S.
        composer.S();
        g0_2 measurer = (g0_2) remembered;
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return measurer;
    }
}
