package app.reviews4;

import app.theme.AppTheme;
import app.theme.Typography;
import app.text.l0_2;
import y0.k_2;
import y0.n_2;

public final class ReviewCarouselItemDefaults {

    public static final ReviewCarouselItemDefaults INSTANCE = new ReviewCarouselItemDefaults();

    private ReviewCarouselItemDefaults() {
    }

    /**
     * Caption style from the app theme. The key 207552904 goes to both composer.A and n_2.S, so
     * change them together.
     */
    public final l0_2 getCaptionTextStyle(k_2 composer, int i) {
        composer.A(207552904);
        if (n_2.G()) {
            n_2.S(207552904, i, -1, "com.evsazo.shop.reviews.ui.carousel.ReviewCarouselItemDefaults.<get-CaptionTextStyle> (ReviewCarouselItem.kt:68)");
        }
        Typography typography = AppTheme.INSTANCE.getTypography(composer, AppTheme.STABLE);
        // Label medium emphasized combined with title medium.
        l0_2 style = typography.getLabelMediumEmphasized().S(typography.getTitleMedium());
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return style;
    }

    /**
     * Description style; composer.A and n_2.S share the key -1624393528 in the same way.
     */
    public final l0_2 getDescriptionTextStyle(k_2 composer, int i) {
        composer.A(-1624393528);
        if (n_2.G()) {
            n_2.S(-1624393528, i, -1, "com.evsazo.shop.reviews.ui.carousel.ReviewCarouselItemDefaults.<get-DescriptionTextStyle> (ReviewCarouselItem.kt:71)");
        }
        Typography typography = AppTheme.INSTANCE.getTypography(composer, AppTheme.STABLE);
        l0_2 style = typography.getButtonMedium().S(typography.getTitleLarge());
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return style;
    }
}
