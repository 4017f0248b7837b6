/*
 * Singleton that supplies Compose text styles for a filter: one getter returns the theme's body
 * style, the other a bold copy in the selected-text color. Each getter opens and closes its own
 * replaceable group, so it must be called inside composition with the caller's Composer.
 */
package filter.ui.basic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;

final class BasicFilterTextDefaults {
    public static final BasicFilterTextDefaults instance = new BasicFilterTextDefaults();

    private BasicFilterTextDefaults() {
    }

    public final TextStyle getTextStyle(Composer $composer, int $changed) {
        // Each start of a replaceable group here is matched by endReplaceableGroup before return;
        // dropping either side leaves the Composer's group stack unbalanced.
        $composer.startReplaceableGroup(567727818);
        // Trace events are emitted only while tracing is in progress, and the end call is guarded
        // by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(567727818, $changed, -1, "com.evsazo.shop.filter.ui.basic.BasicFilterTextDefaults.<get-textStyle> (BasicFilter.kt:236)");
        }
        TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, AppTheme.$stable).getBody();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textStyle;
    }

    /**
     * Copy of the theme body style with the selected-text color and FontWeight.Companion.getBold().
     * Every other argument passed to TextStyle.g is an empty or zero placeholder.
     */
    public final TextStyle getSelectedTextStyle(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1418422272);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1418422272, $changed, -1, "com.evsazo.shop.filter.ui.basic.BasicFilterTextDefaults.<get-selectedTextStyle> (BasicFilter.kt:239)");
        }
        // AppTheme.$stable is read once and reused for both the typography and the colors lookups.
        int i = AppTheme.$stable;
        TextStyle textStyle = javacompat.TextStyleKt.copy(AppTheme.INSTANCE.getTypography($composer, i).getBody(), AppTheme.INSTANCE.getColors($composer, i).getSelectedText(), 0, FontWeight.Companion.getBold(), null, null, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, null, null, null, 0, 0, null, 16777210, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textStyle;
    }
}
