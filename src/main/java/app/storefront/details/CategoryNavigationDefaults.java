/*
 * Supplies the composable layout values for the category navigation section: a modifier that adds
 * background and padding, and a link text style taken from the app theme. Each getter runs inside
 * a Compose replaceable group with optional tracing. Both therefore need the caller's Composer and
 * must be called during composition. Results are recomputed on each call rather than stored.
 */
package app.storefront.details;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import app.theme3.Colors;
import app.tooling.BorderBrush;

import androidx.compose.ui.text.TextStyle;

final class CategoryNavigationDefaults {
    public static final CategoryNavigationDefaults Default = new CategoryNavigationDefaults();

    private CategoryNavigationDefaults() {
    }

    public final Modifier getContentModifier(androidx.compose.runtime.Composer composer, int i) {
        // The group opened here is closed just before the single return. The trace start and end
        // calls are paired, and both run only while a trace is being recorded.
        composer.startReplaceableGroup(-676050619);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-676050619, i, -1, "com.evsazo.shop.storefront.ui.compose.CategoryNavigationDefaults.<get-contentModifier> (CategoryNavigationSection.kt:94)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Colors colors = Colors.INSTANCE;
        // The background is applied first so that it paints behind the padding added next. Its
        // brush comes from BorderBrush.createBrush with the theme background and border colors.
        Modifier background = javacompat.BackgroundKt.background(companion, BorderBrush.createBrush(colors.getBackground(), colors.getBorder(), composer, 0), null, 2, null);
        float start = androidx.compose.ui.unit.DpKt.getDp(16);
        float vertical = androidx.compose.ui.unit.DpKt.getDp(32);
        // Insets are 16dp start, 32dp top, 8dp end and 32dp bottom. The end side gets half the
        // start inset, while top and bottom match.
        Modifier padded = javacompat.PaddingKt.padding(background, start, vertical, androidx.compose.ui.unit.DpKt.getDp(8), vertical);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return padded;
    }

    public final TextStyle getLinkTextStyle(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-152623326);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-152623326, i, -1, "com.evsazo.shop.storefront.ui.compose.CategoryNavigationDefaults.<get-linkTextStyle> (CategoryNavigationSection.kt:109)");
        }
        app.theme.AppTheme appTheme = app.theme.AppTheme.INSTANCE;
        int i2 = 0;
        // Theme style copied with only its color replaced
        TextStyle linkTextStyle = javacompat.TextStyleKt.copy(appTheme.getTypography(composer, i2).getLink(), appTheme.getColors(composer, i2).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return linkTextStyle;
    }
}
