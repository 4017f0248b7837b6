/*
 * Provides the text snippet section's composable layout values: a padded, full-size modifier on a
 * themed background, and a text style for its HTML body. Both getters open and close a Compose
 * replaceable group with optional trace events. They therefore need the caller's Composer and must
 * run in composition. Values are rebuilt on every call.
 */
package app.storefront.details;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.FontFamilies;
import app.theme3.Colors;
import app.tooling.BorderBrush;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

final class TextSnippetDefaults {
    public static final TextSnippetDefaults INSTANCE = new TextSnippetDefaults();

    private TextSnippetDefaults() {
    }

    public final Modifier getContentModifier(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-2012941855);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2012941855, i, -1, "com.evsazo.shop.storefront.ui.compose.TextSnippetDefaults.<get-contentModifier> (TextSnippetSection.kt:68)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Colors colors = Colors.INSTANCE;
        // The background is applied first, so it covers the padding as well as the content.
        Modifier background = javacompat.BackgroundKt.background(companion, BorderBrush.createBrush(colors.getBackground(), colors.getBorder(), composer, 0), null, 2, null);
        float horizontal = androidx.compose.ui.unit.DpKt.getDp(16);
        float vertical = androidx.compose.ui.unit.DpKt.getDp(32);
        // Padding is 16dp left and right and 32dp top and bottom. fillMaxSize comes after the
        // padding, so it sizes the inner content area. That area ends up 32dp narrower and 64dp
        // shorter than the space the section is given.
        Modifier sized = SizeKt.fillMaxSize(javacompat.PaddingKt.padding(background, horizontal, vertical), 1.0f);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return sized;
    }

    public final TextStyle getHtmlContentStyle(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(1299876116);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1299876116, i, -1, "com.evsazo.shop.storefront.ui.compose.TextSnippetDefaults.<get-htmlContentStyle> (TextSnippetSection.kt:79)");
        }
        // Text color, 18sp size, font weight, font family and 28sp line height
        TextStyle htmlContentStyle = javacompat.TextStyleKt.copy(TextStyle.Companion.getDefault(), app.theme.AppTheme.INSTANCE.getColors(composer, 0).getTextColor(), TextUnitKt.getSp(18), FontWeight.Companion.getNormal(), null, null, FontFamilies.INSTANCE.getDefaultFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646104, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return htmlContentStyle;
    }
}
