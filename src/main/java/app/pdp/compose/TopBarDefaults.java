/*
 * Supplies the top-bar icon colors as packed long color values, read from inside a composition.
 * Each getter opens a replaceable group, optionally starts a trace event, computes its color, then
 * ends the trace and closes the group in reverse order. Callers must therefore invoke them from
 * composable code with a live Composer. The index argument is only forwarded to the trace call.
 */
package app.pdp.compose;

import app.theme3.Colors;

import app.theme.AppTheme;

import javacompat.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TopBarDefaults {

    public final static TopBarDefaults INSTANCE;

    static {
         TopBarDefaults instance = new TopBarDefaults();
         INSTANCE = instance;
    }

    private TopBarDefaults() {
    }

    /**
     * The background color comes from the static Colors palette, not from the composition. The
     * composer is used only for group and trace bookkeeping, so theme changes in the composition
     * do not affect this value.
     */
    public final long getIconBackgroundColor(Composer composer, int index) {
        composer.startReplaceableGroup(-184483808);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-184483808, index, -1, "com.evsazo.shop.pdp.compose.topbar.TopBarDefaults.<get-IconBackgroundColor> (TopBar.kt:36)");
        }

        // Palette color with 80% alpha; the other channels keep their defaults.
        long color = Color.copy(Colors.INSTANCE.getBackground(), 0.8f, 0f, 0f, 0f, 14, null);

        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the start of the method. It must run on every path, or the
        // composer's group nesting would no longer match.
        composer.endReplaceableGroup();

        return color;
    }

    public final long getIconForegroundColor(Composer composer, int index) {
        composer.startReplaceableGroup(-1046981962);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1046981962, index, -1, "com.evsazo.shop.pdp.compose.topbar.TopBarDefaults.<get-IconForegroundColor> (TopBar.kt:39)");
        }

        // Reads the foreground from the theme colors current in this composition, so this value
        // follows whichever AppTheme colors are in effect.
        long color = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getForeground();

        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();

        return color;
    }
}
