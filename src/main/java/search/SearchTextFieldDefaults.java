/*
 * Singleton holding the styling defaults for the search text field: placeholder and query text
 * styles, content padding, minimum height, and a color set for the material TextField. The text
 * style and color methods open a replaceable group on the given Composer and close it before
 * returning. The color method first replaces any color the caller left out with a theme default.
 * The padding and height getters read only the fixed dp fields and need no composer.
 */
package search;

import androidx.compose.foundation.layout.PaddingValues;

import javacompat.PaddingKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;

import javacompat.Color;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;
import app.theme.FontFamilies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SearchTextFieldDefaults {

    public static final SearchTextFieldDefaults INSTANCE = new SearchTextFieldDefaults();

    /**
     * The default vertical padding for the search text field.
     */
    private static final float verticalPadding = DpKt.getDp(6);

    /**
     * The default horizontal padding for the search text field.
     */
    private static final float horizontalPadding = DpKt.getDp(16);

    /**
     * The default minimum height for a search text field.
     */
    private static final float minHeight = DpKt.getDp(48);


    /**
     * Copies the default TextStyle with a 16sp font size, normal weight, the app's default font
     * family and a 24sp line height.
     */
    public final TextStyle getPlaceholderTextStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(-1280903310);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1280903310, changed, -1, "com.evsazo.shop.compose.search.BolSearchTextFieldDefaults.<get-placeholderTextStyle> (SearchBar.kt:310)");
        }
        TextStyle defaultStyle = TextStyle.Companion.getDefault();
        FontFamily fontFamily = FontFamilies.INSTANCE.getDefault();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        TextStyle textStyle2 = javacompat.TextStyleKt.copy(defaultStyle, 0L, TextUnitKt.getSp(16), fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle2;
    }

    public final TextStyle getQueryTextStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(291125202);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(291125202, changed, -1, "com.evsazo.shop.compose.search.BolSearchTextFieldDefaults.<get-queryTextStyle> (SearchBar.kt:318)");
        }
        // Reads the body style from the theme on each call, so the query text follows theme
        // changes on recomposition.
        TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getBody();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    /**
     * Creates a new PaddingValues on each call, with 16dp on the left and right and 6dp on the top
     * and bottom.
     */
    public final PaddingValues getContentPadding() {
        return PaddingKt.PaddingValues(horizontalPadding, verticalPadding);
    }

    public final float getMinHeight() {
        return minHeight;
    }

    /**
     * Each low bit of changed1 marks a color the caller left out, and that color is replaced by a
     * theme default before use. For example, changed1 = 33 sets the bits 1 and 32, so textColor
     * becomes the theme's primary text color and unfocusedIndicatorColor becomes the outline color
     * at the disabled content alpha. The other four colors keep the caller's values.
     */
    public final TextFieldColors textFieldColors(long textColor, long containerColor, long cursorColor, long errorCursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, Composer composer, int changed, int changed1) {
        composer.startReplaceableGroup(-1683509303);
        if ((changed1 & 1) != 0) {
            // Text, cursor, error cursor and focused indicator colors all default to the same
            // primary text color.
            textColor = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTextPrimary();
        }
        if ((changed1 & 2) != 0) {
            // A container color that was left out becomes transparent, so whatever is behind the
            // field shows through.
            containerColor = Color.Companion.transparent();
        }
        if ((changed1 & 4) != 0) {
            cursorColor = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTextPrimary();
        }
        if ((changed1 & 8) != 0) {
            errorCursorColor = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTextPrimary();
        }
        if ((changed1 & 16) != 0) {
            focusedIndicatorColor = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTextPrimary();
        }
        if ((changed1 & 32) != 0) {
            unfocusedIndicatorColor = Color.copy(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getOutline(), ContentAlpha.INSTANCE.getDisabled(composer, ContentAlpha.$stable), 0.0f, 0.0f, 0.0f, 14, null);
        }
        // Tracing starts only after the defaults have been resolved, so the theme reads above fall
        // outside the trace span.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1683509303, changed, -1, "com.evsazo.shop.compose.search.BolSearchTextFieldDefaults.textFieldColors (SearchBar.kt:328)");
        }
        TextFieldDefaults fieldDefaults = TextFieldDefaults.INSTANCE;
        // These shifts and masks line each color's change bits up with its position in the
        // TextFieldDefaults.textFieldColors argument list. They must change whenever that argument order
        // changes.
        int i = changed << 3;
        int i2 = (changed & 14) | (i & 896) | (i & 7168);
        int i3 = changed << 18;
        // Only six of the library's color slots come from this method; every other color slot is
        // passed as 0L.
        TextFieldColors colors = javacompat.TextFieldDefaultsKt.textFieldColors(fieldDefaults, textColor, 0L, containerColor, cursorColor, 0L, 0L, 0L, 0L, 0L, errorCursorColor, 0L, 0L, focusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, unfocusedIndicatorColor, 0L, composer, (i3 & 1879048192) | i2, ((changed << 12) & 1879048192) | ((changed >> 6) & 896), 48, 1568242);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }


    private SearchTextFieldDefaults() {
    }
}
