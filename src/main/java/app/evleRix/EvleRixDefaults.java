package app.evleRix;

import app.theme3.Colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public final class EvleRixDefaults {
    public static final EvleRixDefaults INSTANCE = new EvleRixDefaults();
    private EvleRixDefaults() {
    }

    public final y4.i_2 getDisclaimerTextStyle(Composer composer, final int i) {
        // Each composer.A here is closed by composer.S before return, with the same key used in
        // ComposerKt.S.
        composer.startReplaceableGroup(-1260503976);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1260503976, i, -1, "com.evsazo.shop.widget.ui.EvleRixDefaults.<get-DisclaimerTextStyle> (EvleRixContent.kt:137)");
        }
        // A new style is built on each call. The disclaimer differs from the subtitle in its
        // color, in size 11 against 13, and in the y4.d_2.b member used.
        y4.i_2 textStyle = new y4.i_2(z4.c_2.b(Colors.INSTANCE.getDisclaimerColor()), TextUnit.b(TextUnitKt.getSp(11)), y4.d_2.d(y4.d_2.b.c()), null, y4.e_2.f(y4.e_2.b.a()), null, null, 104, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    public final y4.i_2 getSubtitleTextStyle(Composer composer, final int i) {
        composer.startReplaceableGroup(973467358);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(973467358, i, -1, "com.evsazo.shop.widget.ui.EvleRixDefaults.<get-SubtitleTextStyle> (EvleRixContent.kt:129)");
        }
        y4.i_2 textStyle = new y4.i_2(z4.c_2.b(Colors.INSTANCE.getSubtitleColor()), TextUnit.b(TextUnitKt.getSp(13)), y4.d_2.d(y4.d_2.b.a()), null, y4.e_2.f(y4.e_2.b.a()), null, null, 104, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }
}
