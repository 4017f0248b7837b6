/*
 * Computes main banner dimensions from composition locals. Height combines screen width, the top
 * system-bar inset and the festive theme; title size depends on whether the device is a tablet and
 * on screen width. Each getter wraps its reads in a replaceable group, so it must be called during
 * composition with a live composer.
 */
package home.compose;


import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme4.BolThemeKt;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class HomeBannerDefaults {
    public static final HomeBannerDefaults INSTANCE = new HomeBannerDefaults();

    private HomeBannerDefaults() {}

    public final float getMainBannerHeight(Composer composer, int i) {
        composer.startReplaceableGroup(150679165);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(150679165, i, -1, "com.example.shop.home.ui.compose.HomeBannerDefaults.getMainBannerHeight (HomeBannerDefaults.kt:20)");
        }
        // Takes a third of the screen width, rounded down by integer division, times four, capped
        // at 500 dp. A width of 360 gives 120*4 = 480; a width of 400 gives 133*4 = 532, capped to
        // 500.
        float p = DpKt.getDp(Math.min((composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp / 3) * 4, 500));
        // Adds 8 dp of extra room when the festive theme shows snow, otherwise 0.
        float p2 = DpKt.getDp(composer.consume(BolThemeKt.getLocalConfiguration()).getFestiveTheme().isThemeWithSnow() ? 8 : 0);
        // Reads the top system-bar inset in pixels for the current density.
        int b = WindowInsets_notMobileKt.getSystemBars(WindowInsets.Companion, composer, 8).getTop(composer.consume(CompositionLocalsKt.getLocalDensity()));
        // Converts the pixel inset to dp by dividing by density, then sums the parts. For example,
        // 480 dp plus 72 px at density 3 (24 dp) plus 8 dp of snow gives 512 dp.
        float p3 = DpKt.getDp(DpKt.getDp(p + b / composer.consume(CompositionLocalsKt.getLocalDensity()).getDensity()) + p2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return p3;
    }

    public final long getMainBannerTitleSize(Composer composer, int i) {
        composer.startReplaceableGroup(-2029767680);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2029767680, i, -1, "com.example.shop.home.ui.compose.HomeBannerDefaults.getMainBannerTitleSize (HomeBannerDefaults.kt:34)");
        }
        composer.startReplaceableGroup(-170263701);
        // Tablets always get 40 sp whatever their width; only non-tablets reach the width check.
        boolean isTablet = composer.consume(BolThemeKt.getLocalConfiguration()).isTablet();
        composer.endReplaceableGroup();
        long f;
        if (isTablet) {
            f = TextUnitKt.getSp(40);
        } else {
            composer.startReplaceableGroup(-170263665);
            // Widths of 320 dp or less get 24 sp; wider screens get 28 sp.
            boolean isSmallScreen = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp <= 320;
            composer.endReplaceableGroup();
            f = isSmallScreen ? TextUnitKt.getSp(24) : TextUnitKt.getSp(28);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return f;
    }
}
