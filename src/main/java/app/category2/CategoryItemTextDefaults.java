/*
 * Provides a plain and a selected TextStyle, both derived from AppTheme's body typography within
 * the current composition. getTextStyle returns the body style unchanged. getSelectedTextStyle
 * copies it with the theme's onSurface color and bold weight, so the two styles differ only in
 * color and weight. Each getter opens a replaceable group, wraps its work in optional trace events
 * and closes the group before returning.
 */
package app.category2;

import app.theme.AppTheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class CategoryItemTextDefaults {
    public static final CategoryItemTextDefaults INSTANCE = new CategoryItemTextDefaults();

    private CategoryItemTextDefaults() {
    }

    public final TextStyle getSelectedTextStyle(Composer composer, int $changed) {
        // Paired with endReplaceableGroup just before return; any added early return must close
        // the group first, or the composer's groups go out of balance.
        composer.startReplaceableGroup(-1905307694);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1905307694, $changed, -1, "com.example.shop.filter.ui.category.CategoryItemTextDefaults.<get-selectedTextStyle> (CategoryItem.kt:188)");
        }

        AppTheme appTheme = AppTheme.INSTANCE;
        // The same $stable flag is passed to both the typography read and the colors read.
        int s = AppTheme.$stable;

        TextStyle bodyStyle = appTheme.getTypography(composer, s).getBody();
        FontWeight bold = FontWeight.Companion.getBold();
        // Mask 16777210 marks every argument as defaulted except color and fontWeight, so the 0L
        // and null values are ignored and the body style's own size, family and spacing carry
        // over.
        TextStyle result = javacompat.TextStyleKt.copy(
                bodyStyle,
                appTheme.getColors(composer, s).getOnSurface(),
                0L,
                bold,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777210,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return result;
    }

    public final TextStyle getTextStyle(Composer composer, int $changed) {
        composer.startReplaceableGroup(1707839304);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1707839304, $changed, -1, "com.example.shop.filter.ui.category.CategoryItemTextDefaults.<get-textStyle> (CategoryItem.kt:185)");
        }

        TextStyle bodyStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getBody();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return bodyStyle;
    }
}
