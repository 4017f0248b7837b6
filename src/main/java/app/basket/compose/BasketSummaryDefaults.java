package app.basket.compose;

import font.Weight;

import runtime.CompositionTracing;
import runtime.GroupComposer;

import app.text.TextStyle2;

import app.theme.AppTheme;

import unit.SpHelper;

public final class BasketSummaryDefaults {

    public static final BasketSummaryDefaults INSTANCE = new BasketSummaryDefaults();

    private BasketSummaryDefaults() {
    }

    /**
     * Each getter opens a composer group with its own fixed key and closes it before returning.
     * Tracing start and end run only while tracing is active, so each start has a matching end.
     */
    public final TextStyle2 getTextStyle(GroupComposer $composer, int i) {
        $composer.startGroup(1060927859);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceStart(1060927859, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-textStyle> (BasketSummary.kt:197)");
        }
        // Takes the theme body text and overrides only the font size, to 14 sp. The mask argument
        // tells copy which parameters to leave at their defaults.
        TextStyle2 textStyle2 = TextStyle2.copy(AppTheme.INSTANCE.typography($composer, AppTheme.themeIndex).bodyText(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpHelper.sp(14), null, null, null, 0, 0, null, 16646143, null);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceEnd();
        }
        $composer.endGroup();
        return textStyle2;
    }

    /**
     * Builds on getTextStyle, so a change to the base size carries over here.
     */
    public final TextStyle2 getSemiBoldTextStyle(GroupComposer $composer, int i) {
        $composer.startGroup(-24426611);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceStart(-24426611, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-semiBoldTextStyle> (BasketSummary.kt:202)");
        }
        // Passes only the i & 14 bits of the flags to the nested getter. The color and weight come
        // from the theme's emphasis color and semibold.
        TextStyle2 textStyle2 = TextStyle2.copy(getTextStyle($composer, i & 14), AppTheme.INSTANCE.colors($composer, AppTheme.themeIndex).textEmphasis(), 0L, Weight.Companion.semiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceEnd();
        }
        $composer.endGroup();
        return textStyle2;
    }

    public final TextStyle2 getSelectTextStyle(GroupComposer $composer, int i) {
        $composer.startGroup(1111972475);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceStart(1111972475, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-selectTextStyle> (BasketSummary.kt:208)");
        }
        // Color and weight come from the theme's select label style. Size and other fields still
        // come from getTextStyle.
        TextStyle2 textStyle2 = TextStyle2.copy(getTextStyle($composer, i & 14), AppTheme.INSTANCE.typography($composer, AppTheme.themeIndex).selectLabel().color(), 0L, AppTheme.INSTANCE.typography($composer, AppTheme.themeIndex).selectLabel().fontWeight(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
        if (CompositionTracing.isTraceActive()) {
            CompositionTracing.traceEnd();
        }
        $composer.endGroup();
        return textStyle2;
    }
}
