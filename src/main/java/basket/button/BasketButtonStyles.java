package basket.button;

import app.theme.AppTheme;
import app.theme3.ThemeKt;
import app.ui.components.BolButtonDefaults;
import app.ui.components.ButtonStyle2;

import y0.k_2;
import y0.n_2;

/**
 * Four add-to-basket styles: checked and default, each with a disabled form. Every getter must run
 * with the composer it is given.
 */
public final class BasketButtonStyles {
    public static final BasketButtonStyles INSTANCE=new BasketButtonStyles();

    private BasketButtonStyles() {

    }

    public final ButtonStyle2 getCheckedStyle(k_2 composer, int i) {
        // The key passed to A is repeated in n_2.S and differs per getter; this A must stay paired
        // with the S before the return.
        composer.A(243012289);
        // The n_2.S and n_2.R calls run only when n_2.G() is true and must stay paired.
        if (n_2.G()) {
            n_2.S(243012289, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-Checked> (BasketButtonStyle.kt:39)");
        }

        ButtonStyle2.Companion companion = ButtonStyle2.Companion;
        // true as the first argument gives the checked style; all other style arguments stay null
        // or 0.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(true, null, null,
                null, 0.0f, null, 0.0f, null, null, composer, 1073741830, 510);

        if (n_2.G()) {
            n_2.R();
        }

        composer.S();
        return addToBasketStyle;
    }

    public final ButtonStyle2 getCheckedDisabledStyle(k_2 composer, int i) {
        composer.A(736651073);
        if (n_2.G()) {
            n_2.S(736651073, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-CheckedDisabled> (BasketButtonStyle.kt:43)");
        }

        ButtonStyle2.Companion companion = ButtonStyle2.Companion;
        // Border and background take theme colours through applyOverlay32, read with this same
        // composer.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(true, BolButtonDefaults.INSTANCE.addToBasketBorder(true, null,
                x.h_2.a(z2.h_2.p(1), ThemeKt.applyOverlay32(AppTheme.INSTANCE.getColors(composer, AppTheme.stableBits).getBorderColor())), null, composer,
                BolButtonDefaults.stableBits << 12 | 6, 10),
                BolButtonDefaults.INSTANCE.addToBasketColors(false, 0L, 0L,
                        ThemeKt.applyOverlay32(AppTheme.INSTANCE.getColors(composer, AppTheme.stableBits).getCheckedDisabledBackground()),
                        ThemeKt.applyOverlay32(AppTheme.INSTANCE.getColors(composer, AppTheme.stableBits).getBorderColor()), null, null, composer,
                        BolButtonDefaults.stableBits << 21 | 6, 102),
                null, 0.0f, null, 0.0f, null, null, composer, 1073741894, 504);

        if (n_2.G()) {
            n_2.R();
        }

        composer.S();
        return addToBasketStyle;
    }

    public final ButtonStyle2 getDefaultStyle(k_2 composer, int i) {
        composer.A(4185985);
        if (n_2.G()) {
            n_2.S(4185985, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-Default> (BasketButtonStyle.kt:25)");
        }

        ButtonStyle2.Companion companion = ButtonStyle2.Companion;
        // false, with all other arguments left at their defaults, gives the enabled unchecked
        // style.
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(false, null, null, null,
                0.0f, null, 0.0f, null, null, composer, 1073741824, 511);

        if (n_2.G()) {
            n_2.R();
        }

        composer.S();
        return addToBasketStyle;
    }

    public final ButtonStyle2 getDefaultDisabledStyle(k_2 composer, int i) {
        composer.A(1052359169);
        if (n_2.G()) {
            n_2.S(1052359169, i, -1,
                    "com.evsazo.shop.product.recommendations.addonpage.ui.basketbutton.BasketButtonStyle.<get-DefaultDisabled> (BasketButtonStyle.kt:29)");
        }

        ButtonStyle2.Companion companion = ButtonStyle2.Companion;
        ButtonStyle2 addToBasketStyle = companion.addToBasketStyle(false, null,
                BolButtonDefaults.INSTANCE.addToBasketColors(false, 0L, 0L, ThemeKt.applyOverlay32(AppTheme.INSTANCE.getColors(composer,
                        AppTheme.stableBits).getDisabledBackground()), ThemeKt.applyOverlay32(AppTheme.INSTANCE.getColors(composer, AppTheme.stableBits).getDisabledContent()),
                        null, null, composer, BolButtonDefaults.stableBits << 21 | 6, 102),
                null, 0.0f, null, 0.0f, null, null, composer, 1073741824, 507);

        if (n_2.G()) {
            n_2.R();
        }

        composer.S();
        return addToBasketStyle;
    }
}
