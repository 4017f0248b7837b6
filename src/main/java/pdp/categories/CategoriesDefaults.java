/*
 * Styling defaults for category chips and their header. The two padding values are built once in
 * the static block, and their getters return the same references to every caller. borderStrokes
 * and textStyle are composable: each opens a replaceable group, optionally starts a trace, derives
 * its result from theme and MaterialDefaults values, then ends the trace and closes the group
 * before returning. Any edit must keep each start paired with its end, in that nesting order.
 */
package pdp.categories;

import androidx.compose.foundation.layout.PaddingKt;

import material.FilterChipBorderStrokes;

import app.text.TextStyle2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import app.theme3.Colors;

import androidx.compose.ui.unit.DpKt;

import app.theme.AppTheme;

import layout.insets.ContentPaddingValues;

import foundation.BorderStrokes;

import app.tooling.BorderBrush;

import material.MaterialDefaults;

final class CategoriesDefaults {
    public static final CategoriesDefaults INSTANCE = new CategoriesDefaults();
    /**
     * These are final references set once in the static block and shared by all callers.
     */
    private static final ContentPaddingValues chipPadding;
    private static final ContentPaddingValues headerPadding;
    
    static {
        // Trailing ints are the default-argument masks of the padding factory.
        headerPadding = PaddingKt.e(DpKt.getDp(12), DpKt.getDp(22), DpKt.getDp(12), 0.0f, 8, null);
        // The header padding passes 12, 22 and 12 dp as its first three values. The chip padding
        // keeps the two 12 dp values and puts zero in the second slot.
        chipPadding = PaddingKt.e(DpKt.getDp(12), 0.0f, DpKt.getDp(12), 0.0f, 10, null);
    }
    
    private CategoriesDefaults() {
        super();
    }
    
    /**
     * Builds the chip border strokes. A 1 dp border, whose brush BorderBrush.resolve picks from
     * borderColor and borderColorDark, is handed to MaterialDefaults.borderStrokes.
     */
    public final FilterChipBorderStrokes borderStrokes(Composer composer, int changed) {
        // The group key equals the trace key. This group must be closed by endReplaceableGroup on
        // every path, or the composer's group structure becomes unbalanced.
        composer.startReplaceableGroup(-198485765);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-198485765, changed, -1, "com.evsazo.shop.pdp.categories.CategoriesDefaults.borderStrokes (Categories.kt:98)");
        }
        MaterialDefaults materialDefaults = MaterialDefaults.INSTANCE;
        BorderStrokes border = BorderStrokes.create(
                DpKt.getDp(1),
                BorderBrush.resolve(Colors.INSTANCE.borderColor(), Colors.INSTANCE.borderColorDark(), composer, 0));
        // The stability bits of MaterialDefaults are shifted left by 6 into the changed word
        // passed on.
        int materialDefaultsStability = MaterialDefaults.stability;
        FilterChipBorderStrokes filterChipBorderStrokes = materialDefaults.borderStrokes(
                border,
                null,
                composer,
                materialDefaultsStability << 6,
                2
        );
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The trace ends before the group closes, so the trace stays nested inside the group.
        composer.endReplaceableGroup();
        return filterChipBorderStrokes;
    }
    
    public final ContentPaddingValues getChipPadding() {
        return CategoriesDefaults.chipPadding;
    }
    
    public final ContentPaddingValues getHeaderPadding() {
        return CategoriesDefaults.headerPadding;
    }
    
    /**
     * Copies the theme's body text style with the text color from MaterialDefaults colors. Every
     * other argument to copy is zero or null.
     */
    public final TextStyle2 textStyle(Composer composer, int changed) {
        // This uses the same key as the trace below and is closed by the endReplaceableGroup near
        // the return.
        composer.startReplaceableGroup(942226522);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(942226522, changed, -1, "com.evsazo.shop.pdp.categories.CategoriesDefaults.textStyle (Categories.kt:110)");
        }
        TextStyle2 textStyle = TextStyle2.copy(
                AppTheme.INSTANCE.typography(composer, AppTheme.stability).bodyText(),
                MaterialDefaults.INSTANCE.colors(composer, MaterialDefaults.stability).textColor(),
                0L,
                null,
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
                0xFFFFFE,
                null
        );
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This is the matching close for the group opened at the top. Dropping it would leave
        // later groups unbalanced.
        composer.endReplaceableGroup();
        return textStyle;
    }
}
