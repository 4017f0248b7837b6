package app.category2;

import app.theme.AppTheme;
import app.text.l0_2;
import r2.a0_2;
import y0.k_2;
import y0.n_2;

final class CategoryItemTextDefaults {
    public static final CategoryItemTextDefaults INSTANCE = new CategoryItemTextDefaults();

    private CategoryItemTextDefaults() {
    }

    /**
     * Takes the theme body style and overrides only color and weight. The mask 16777210 keeps
     * every other field from bodyStyle.
     */
    public final l0_2 getSelectedTextStyle(k_2 composer, int $changed) {
        composer.A(-1905307694);
        if (n_2.G()) {
            n_2.S(-1905307694, $changed, -1, "com.example.shop.filter.ui.category.CategoryItemTextDefaults.<get-selectedTextStyle> (CategoryItem.kt:188)");
        }

        AppTheme appTheme = AppTheme.INSTANCE;
        // The same STABLE flag is passed to both the typography read and the colors read.
        int s = AppTheme.STABLE;

        l0_2 bodyStyle = appTheme.getTypography(composer, s).getBody();
        a0_2 bold = a0_2.e.b();
        l0_2 result = l0_2.g(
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
        if (n_2.G()) {
            n_2.R();
        }

        // This closes the group opened by A(-1905307694); the two calls must stay paired.
        composer.S();
        return result;
    }

    /**
     * Unselected text uses the body style unchanged; the selected style differs only in its
     * on-surface color and bold weight.
     */
    public final l0_2 getTextStyle(k_2 composer, int $changed) {
        composer.A(1707839304);
        if (n_2.G()) {
            n_2.S(1707839304, $changed, -1, "com.example.shop.filter.ui.category.CategoryItemTextDefaults.<get-textStyle> (CategoryItem.kt:185)");
        }

        l0_2 bodyStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.STABLE).getBody();
        if (n_2.G()) {
            n_2.R();
        }

        // This closes the group opened by A(1707839304).
        composer.S();
        return bodyStyle;
    }
}
