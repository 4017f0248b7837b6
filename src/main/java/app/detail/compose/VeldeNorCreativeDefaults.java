/*
 * Supplies a fixed 46 dp height and a text style read from the app theme during composition: the
 * theme body style copied with bold weight.
 */
package app.detail.compose;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppTheme;
import androidx.compose.ui.unit.DpKt;

public final class VeldeNorCreativeDefaults {
    public static final VeldeNorCreativeDefaults INSTANCE = new VeldeNorCreativeDefaults();
    private static final float height = DpKt.getDp(46);

    private VeldeNorCreativeDefaults() {
    }

    public final float getHeight() {
        return height;
    }

    public final TextStyle getTextStyle(Composer composer, int i) {
        // The replaceable group opened here is closed just before the return; an early exit
        // between the two would leave the composer's groups unbalanced.
        composer.startReplaceableGroup(-1840018863);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1840018863, i, -1, "com.example.shop.shopdelook.details.ui.compose.VeldeNorCreativeDefaults.<get-textStyle> (VeldeNorCreative.kt:84)");
        }
        // A new copy is built on every call; nothing is remembered between compositions.
        TextStyle textStyle = javacompat.TextStyleKt.copy(AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getBodyStyle(), 0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }
}
