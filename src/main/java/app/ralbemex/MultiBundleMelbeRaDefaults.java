package app.ralbemex;

import java.util.List;

import kotlin.collections.s_2;

import app.melbera.MultiBundleOption;
import app.melbera.MultiBundleOptions;
import app.theme3.Colors;
import app.tooling.BorderBrush;
import y0.k_2;
import y0.n_2;

final class MultiBundleMelbeRaDefaults {

    public static final MultiBundleMelbeRaDefaults INSTANCE = new MultiBundleMelbeRaDefaults();
    private static final List bundleOptions;
    private static final MultiBundleOptions bundleCartSummary;

    private MultiBundleMelbeRaDefaults() {
    }

    static {
        // Five fixed options. The last constructor argument runs 1 to 5, matching the "N x" prefix
        // of each label.
        MultiBundleOption[] options = new MultiBundleOption[5];
        options[0] = new MultiBundleOption("1 x € 35,20", "1% korting", "€ 11.535,20", 1);
        options[1] = new MultiBundleOption("2 x € 35,20", "2% korting", "€ 1.435,20", 2);
        options[2] = new MultiBundleOption("3 x € 35,20", "3% korting", "€ 335,20", 3);
        options[3] = new MultiBundleOption("4 x € 35,20", "4% korting", "€ 35,20", 4);
        options[4] = new MultiBundleOption("5 x € 35,20", "5% korting", "€ 5,20", 5);
        bundleOptions = s_2.q(options);
        // bundleCartSummary is built from the same list instance as bundleOptions.
        bundleCartSummary = new MultiBundleOptions(bundleOptions, (MultiBundleOption) s_2.n0(bundleOptions));
    }

    /**
     * The selected and unselected branches use different group keys. Each branch opens and closes
     * its own group before the outer composer.S at the end.
     */
    public final long borderColor(boolean selected, k_2 composer, int changed) {
        composer.A(-1412039789);
        if (n_2.G()) {
            n_2.S(-1412039789, changed, -1, "com.evsazo.shop.pdp.melbera.compose.MultiBundleMelbeRaDefaults.borderColor (MultiBundleMelbeRa.kt:141)");
        }
        long color;
        if (selected) {
            composer.A(1351635237);
            // The same pair of colors is used for the selected state in both borderColor and
            // contentColor.
            color = BorderBrush.resolve(Colors.INSTANCE.getPrimary(), Colors.INSTANCE.getPrimaryDark(), composer, 0);
            composer.S();
        } else {
            composer.A(1351635328);
            color = BorderBrush.resolve(Colors.INSTANCE.getBorder(), Colors.INSTANCE.getNeutralDark(), composer, 0);
            composer.S();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }

    /**
     * Same structure as borderColor but with different group keys. Only the unselected first color
     * differs, using text instead of border.
     */
    public final long contentColor(boolean selected, k_2 composer, int changed) {
        composer.A(582100610);
        if (n_2.G()) {
            n_2.S(582100610, changed, -1, "com.evsazo.shop.pdp.melbera.compose.MultiBundleMelbeRaDefaults.contentColor (MultiBundleMelbeRa.kt:148)");
        }
        long color;
        if (selected) {
            composer.A(-694223098);
            color = BorderBrush.resolve(Colors.INSTANCE.getPrimary(), Colors.INSTANCE.getPrimaryDark(), composer, 0);
            composer.S();
        } else {
            composer.A(-694223007);
            color = BorderBrush.resolve(Colors.INSTANCE.getText(), Colors.INSTANCE.getNeutralDark(), composer, 0);
            composer.S();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }
}
