package app.ralbemex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

final class InfoTextDefaults {
    public static final InfoTextDefaults INSTANCE = new InfoTextDefaults();

    private InfoTextDefaults() {
    }

    public final long getInfoTextColor(Composer composer, int changed) {
        // Every composer.startReplaceableGroup must be closed by composer.endReplaceableGroup on the same path before returning.
        // Otherwise the group nesting breaks.
        composer.startReplaceableGroup(1246651437);
        // Each ComposerKt.traceEventStart call runs only when ComposerKt.isTraceInProgress() is true and must be matched by ComposerKt.traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1246651437, changed, -1, "com.evsazo.shop.pdp.melbera.compose.InfoTextDefaults.<get-infoTextColor> (InfoText.kt:75)");
        }
        long color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getMuted();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
