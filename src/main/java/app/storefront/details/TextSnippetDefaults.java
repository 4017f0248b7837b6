package app.storefront.details;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.FontFamilies;
import app.theme3.Colors;
import app.tooling.BorderBrush;

import app.text.l0_2;

import r2.a0_2;

import z2.w_2;

final class TextSnippetDefaults {
    public static final TextSnippetDefaults INSTANCE = new TextSnippetDefaults();

    private TextSnippetDefaults() {
    }

    /**
     * The background comes before the padding, so it covers the 16dp horizontal and 32dp vertical
     * insets. The size step comes last and applies to the padded result.
     */
    public final Modifier getContentModifier(y0.k_2 composer, int i) {
        composer.A(-2012941855);
        if (y0.n_2.G()) {
            y0.n_2.S(-2012941855, i, -1, "com.evsazo.shop.storefront.ui.compose.TextSnippetDefaults.<get-contentModifier> (TextSnippetSection.kt:68)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Colors colors = Colors.INSTANCE;
        Modifier background = androidx.compose.foundation.c_2.d(companion, BorderBrush.createBrush(colors.getBackground(), colors.getBorder(), composer, 0), null, 2, null);
        float horizontal = z2.h_2.p(16);
        float vertical = z2.h_2.p(32);
        Modifier sized = SizeKt.h(PaddingKt.j(background, horizontal, vertical), 0.0f, 1, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return sized;
    }

    /**
     * Unlike the link styles, this is built with the constructor, not copied from theme
     * typography, so only the text color follows the theme. With 28sp line height on 18sp text,
     * each line gets 10sp of extra leading.
     */
    public final l0_2 getHtmlContentStyle(y0.k_2 composer, int i) {
        composer.A(1299876116);
        if (y0.n_2.G()) {
            y0.n_2.S(1299876116, i, -1, "com.evsazo.shop.storefront.ui.compose.TextSnippetDefaults.<get-htmlContentStyle> (TextSnippetSection.kt:79)");
        }
        // Text color, 18sp size, font weight, font family and 28sp line height
        l0_2 htmlContentStyle = new l0_2(app.theme.AppTheme.INSTANCE.getColors(composer, app.theme.AppTheme.stable).getTextColor(), w_2.f(18), a0_2.e.e(), null, null, FontFamilies.INSTANCE.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646104, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return htmlContentStyle;
    }
}
