/*
 * Holds the layout defaults for the category navigation bar as a singleton: a fixed 16dp
 * horizontal padding and item spacing, a vertical padding that depends on window width, and a
 * content modifier that combines them. getContentModifier calls getVerticalPadding inside its own
 * replaceable group, so each method must keep its start and end group calls paired for the
 * composer to stay consistent.
 */
package app.compose.categorynavigation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import app.theme3.Colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.tooling.BorderBrush;

import androidx.compose.ui.unit.DpKt;

import windowsize.WindowWidthKt;

final class CategoryNavigationDefaults {

    public static final CategoryNavigationDefaults INSTANCE = new CategoryNavigationDefaults();

    private static final float horizontalPadding = DpKt.getDp(16);
    private static final float itemSpacing = DpKt.getDp(16);

    private CategoryNavigationDefaults() {
    }

    /**
     * Draws a brush built from the theme's background and border colors, then applies padding
     * inside it, so the background covers the padded area. In an expanded window this gives 16dp
     * of horizontal and 32dp of vertical padding.
     */
    public final Modifier getContentModifier(Composer composer, int i) {
        composer.startReplaceableGroup(734464214);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(734464214, i, -1, "com.evsazo.shop.compose.categorynavigation.CategoryNavigationDefaults.<get-contentModifier> (CategoryNavigation.kt:76)");
        }
        final Modifier.Companion companion = Modifier.Companion;
        Colors colors = Colors.INSTANCE;
        // Forwards only the bits of i selected by the mask 14 to getVerticalPadding as its change
        // flags.
        Modifier modifier = javacompat.PaddingKt.padding(javacompat.BackgroundKt.background(companion, BorderBrush.createBrush(colors.getBackground(), colors.getBorder(), composer, 0), null, 2, null), horizontalPadding, getVerticalPadding(composer, i & 14));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return modifier;
    }

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public final float getItemSpacing() {
        return itemSpacing;
    }

    public final float getVerticalPadding(Composer composer, int i) {
        composer.startReplaceableGroup(-935373845);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-935373845, i, -1, "com.evsazo.shop.compose.categorynavigation.CategoryNavigationDefaults.<get-verticalPadding> (CategoryNavigation.kt:69)");
        }
        // Only the expanded width class gets the larger padding
        float padding = !WindowWidthKt.isExpandedWidth(composer, 0) ? DpKt.getDp(16) : DpKt.getDp(32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return padding;
    }
}
