/*
 * Composable accessors for quick-entry styling, reached through the single INSTANCE. Each getter
 * opens a replaceable group with its own fixed key, may emit a trace event, reads from AppTheme or
 * Colors, and closes the group before returning. Calls must therefore happen inside an active
 * composition with a valid Composer.
 */
package app.offers3;

import androidx.compose.ui.text.TextStyle;

import app.theme.AppTheme;
import app.theme.AppTypography;

import androidx.compose.foundation.BorderStroke;
import javacompat.BorderStrokeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme3.Colors;

import androidx.compose.ui.unit.DpKt;

import app.tooling.BorderBrush;

final class QuickEntryDefaults {
    /**
     * This is the sole instance, because the constructor is private and callers must go through
     * INSTANCE.
     */
    public static final QuickEntryDefaults INSTANCE = new QuickEntryDefaults();

    private QuickEntryDefaults() {
    }

    public final long getTitleColor(Composer $composer, int $changed) {
        // Each getter uses a distinct group key, and startReplaceableGroup is always matched by
        // the endReplaceableGroup below, because no branch returns between the two calls.
        $composer.startReplaceableGroup(1682705277);
        // Tracing runs only when ComposerKt.isTraceInProgress() is true, and the closing call uses the same check,
        // so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1682705277, $changed, -1, "com.evsazo.shop.pdp.quickentry.QuickEntryDefaults.<get-titleColor> (QuickEntries.kt:154)");
        }
        // Returns the theme's primary text color as a packed long color value.
        long value = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return value;
    }

    public final TextStyle getSubTitleStyle(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(2082948996);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2082948996, $changed, -1, "com.evsazo.shop.pdp.quickentry.QuickEntryDefaults.<get-subTitleStyle> (QuickEntries.kt:157)");
        }
        AppTypography typography = AppTheme.INSTANCE.getTypography($composer, AppTheme.$stable);
        // Merge order is fixed: bodySmall is the receiver and titleMedium the argument.
        TextStyle merge = typography.getBodySmall().merge(typography.getTitleMedium());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return merge;
    }
    public final BorderStroke getBorder(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1342433724);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1342433724, $changed, -1, "com.evsazo.shop.pdp.quickentry.QuickEntryDefaults.<get-border> (QuickEntries.kt:147)");
        }
        // Builds a 1 dp stroke whose brush comes from two fixed colors; BorderBrush.createBrush
        // also takes the composer, so it must run while the group is open.
        BorderStroke border = BorderStrokeKt.BorderStroke(DpKt.getDp(1), BorderBrush.createBrush(Colors.INSTANCE.getColorFFE6E6E6(), Colors.INSTANCE.getColorFFF5F5F5(), $composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return border;
    }

}
