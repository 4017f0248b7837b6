/*
 * Gives the details screen its layout values during composition: a column count derived from the
 * screen width, and a full-width background modifier. Both getters wrap their work in a Compose
 * replaceable group with optional tracing and read from the caller's Composer, so they only work
 * inside composition.
 */
package app.storefront.details;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme3.Colors;
import app.tooling.BorderBrush;
import app.tooling.ColumnCalculator;

final class StorefrontDetailsDefaults {
    public static final StorefrontDetailsDefaults INSTANCE = new StorefrontDetailsDefaults();

    private StorefrontDetailsDefaults() {
    }

    public final int getColumnCount(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-2010258110);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2010258110, i, -1, "com.evsazo.shop.storefront.ui.compose.StorefrontDetailsDefaults.<get-columnCount> (StorefrontDetailsScreen.kt:385)");
        }
        // Column count follows the current screen width in dp
        int columnCount = ColumnCalculator.columnCount(composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return columnCount;
    }

    public final Modifier getContentModifier(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-1957013144);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1957013144, i, -1, "com.evsazo.shop.storefront.ui.compose.StorefrontDetailsDefaults.<get-contentModifier> (StorefrontDetailsScreen.kt:387)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Full width is applied before the background, so the painted area spans the whole
        // available width rather than only the content's own width.
        Modifier sized = SizeKt.fillMaxWidth(companion, 1.0f);
        Colors colors = Colors.INSTANCE;
        // Uses the same background and border color pair as the category navigation and text
        // snippet modifiers.
        Modifier background = javacompat.BackgroundKt.background(sized, BorderBrush.createBrush(colors.getBackground(), colors.getBorder(), composer, 0), null, 2, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return background;
    }
}
