/*
 * Supplies four basket button styles as composable getters: checked, checked-disabled, default and
 * default-disabled. Each getter opens a replaceable group under a fixed key and may bracket its
 * work in a trace event. It then builds the style with ButtonStyle2.Companion.addToBasketStyle and
 * closes the group before returning. The checked pair passes true as the first argument and the
 * default pair passes false. Only the disabled pair supply their own colours, which are read from
 * AppTheme with the caller's composer.
 */
package basket.button;

import app.theme.AppTheme;
import javacompat.ThemeKt;
import app.ui.components.AppButtonDefaults;
import app.ui.components.ButtonStyle2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BasketButtonStyles {
    /**
     * Single shared instance; the getters keep no fields, so each result depends only on the
     * composer and theme it reads.
     */
    public static final BasketButtonStyles INSTANCE=new BasketButtonStyles();

    private BasketButtonStyles() {

    }

    /**
     * Must be called during composition with the active composer; i is used only as a flag
     * argument to traceEventStart.
     */
    public final ButtonStyle2 getCheckedStyle(Composer composer, int i) {
        // The key passed to startReplaceableGroup is repeated in traceEventStart and differs per
        // getter; this start must stay paired with the endReplaceableGroup before the return.
        composer.startReplaceableGroup(243012289);
        // The traceEventStart and traceEventEnd calls run only when isTraceInProgress() is true and must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(243012289, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-Checked> (BasketButtonStyle.kt:39)");
        }

        javacompat.ButtonStyle2.Companion companion = javacompat.ButtonStyle2.Companion;
        // Passes true with every other styling argument null or 0.0f, paired with 510, where the
        // all-default getDefaultStyle passes false with 511.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(true, null, null,
                null, 0.0f, null, 0.0f, null, null, composer, 1073741830, 510);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return addToBasketStyle;
    }

    /**
     * Keeps true as the first argument but adds a border and explicit colours, all built inside
     * this group so that their theme reads happen within it.
     */
    public final ButtonStyle2 getCheckedDisabledStyle(Composer composer, int i) {
        composer.startReplaceableGroup(736651073);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(736651073, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-CheckedDisabled> (BasketButtonStyle.kt:43)");
        }

        // The border is a 1 dp BorderStroke passed to addToBasketBorder, and the colours come from
        // addToBasketColors; getBorder is read twice, once for the stroke and once as a colours
        // argument.
        javacompat.ButtonStyle2.Companion companion = javacompat.ButtonStyle2.Companion;
        // Border and background take theme colours through withAlpha32, read with this same
        // composer.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(true, AppButtonDefaults.INSTANCE.addToBasketBorder(true, null,
                javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(1), ThemeKt.withAlpha32(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getBorder())), null, composer,
                AppButtonDefaults.STABLE << 12 | 6, 10),
                AppButtonDefaults.INSTANCE.addToBasketColors(false, 0L, 0L,
                        ThemeKt.withAlpha32(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground()),
                        ThemeKt.withAlpha32(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getBorder()), null, null, composer,
                        AppButtonDefaults.STABLE << 21 | 6, 102),
                null, 0.0f, null, 0.0f, null, null, composer, 1073741894, 504);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return addToBasketStyle;
    }

    /**
     * The plainest style: false first, with every other styling argument null or 0.0f and a
     * trailing 511.
     */
    public final ButtonStyle2 getDefaultStyle(Composer composer, int i) {
        composer.startReplaceableGroup(4185985);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(4185985, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-Default> (BasketButtonStyle.kt:25)");
        }

        javacompat.ButtonStyle2.Companion companion = javacompat.ButtonStyle2.Companion;
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(false, null, null, null,
                0.0f, null, 0.0f, null, null, composer, 1073741824, 511);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return addToBasketStyle;
    }

    /**
     * Keeps false as the first argument but supplies colours built from the theme's disabled
     * background and disabled content, each passed through withAlpha32.
     */
    public final ButtonStyle2 getDefaultDisabledStyle(Composer composer, int i) {
        composer.startReplaceableGroup(1052359169);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1052359169, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-DefaultDisabled> (BasketButtonStyle.kt:29)");
        }

        javacompat.ButtonStyle2.Companion companion = javacompat.ButtonStyle2.Companion;
        // Only the third argument is set here, and the trailing integer is 507 rather than
        // getDefaultStyle's 511.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(false, null,
                AppButtonDefaults.INSTANCE.addToBasketColors(false, 0L, 0L, ThemeKt.withAlpha32(AppTheme.INSTANCE.getColors(composer,
                        AppTheme.$stable).getDisabledBackground()), ThemeKt.withAlpha32(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent()),
                        null, null, composer, AppButtonDefaults.STABLE << 21 | 6, 102),
                null, 0.0f, null, 0.0f, null, null, composer, 1073741824, 507);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // The group closes after traceEventEnd, undoing the two openings in reverse order.
        composer.endReplaceableGroup();
        return addToBasketStyle;
    }
}
