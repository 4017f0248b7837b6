/*
 * Supplies fixed sample data and colours for a list of multi-bundle options in Compose. The static
 * block builds five options once, plus a summary built from that list and its first entry. The two
 * colour methods choose between two colour pairs passed to BorderBrush.createBrush, depending on
 * whether the option is selected. Each one opens a replaceable group, may bracket its work with
 * trace events, and closes the group before returning, so the composer's group nesting stays
 * balanced.
 */
package app.ralbemex;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.melbera.MultiBundleOption;
import app.melbera.MultiBundleOptions;
import app.theme3.Colors;
import app.tooling.BorderBrush;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class MultiBundleMelbeRaDefaults {

    public static final MultiBundleMelbeRaDefaults INSTANCE = new MultiBundleMelbeRaDefaults();
    /**
     * Holds the five options in array order, from quantity 1 to quantity 5.
     */
    private static final List bundleOptions;
    /**
     * Built from bundleOptions and its first entry, the option with quantity 1.
     */
    private static final MultiBundleOptions bundleCartSummary;

    private MultiBundleMelbeRaDefaults() {
    }

    static {
        MultiBundleOption[] options = new MultiBundleOption[5];
        options[0] = new MultiBundleOption("1 x € 35,20", "1% korting", "€ 11.535,20", 1);
        options[1] = new MultiBundleOption("2 x € 35,20", "2% korting", "€ 1.435,20", 2);
        options[2] = new MultiBundleOption("3 x € 35,20", "3% korting", "€ 335,20", 3);
        options[3] = new MultiBundleOption("4 x € 35,20", "4% korting", "€ 35,20", 4);
        options[4] = new MultiBundleOption("5 x € 35,20", "5% korting", "€ 5,20", 5);
        // Assigned before bundleCartSummary so that first() sees the full list. first() would
        // throw on an empty list, which these five entries rule out.
        bundleOptions = CollectionsKt.listOf(options);
        bundleCartSummary = new MultiBundleOptions(bundleOptions, (MultiBundleOption) CollectionsKt.first(bundleOptions));
    }

    /**
     * The selected and unselected branches use different group keys. Each branch opens and closes
     * its own group before the outer composer.endReplaceableGroup at the end.
     */
    public final long borderColor(boolean selected, Composer composer, int changed) {
        composer.startReplaceableGroup(-1412039789);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1412039789, changed, -1, "com.evsazo.shop.pdp.melbera.compose.MultiBundleMelbeRaDefaults.borderColor (MultiBundleMelbeRa.kt:141)");
        }
        long color;
        if (selected) {
            // Separate keys per branch let the composer tell the two branches apart when selected
            // changes between recompositions.
            composer.startReplaceableGroup(1351635237);
            // Selected borders use the same colour pair as selected content in contentColor, so
            // editing one pair without the other makes them differ.
            color = BorderBrush.createBrush(Colors.INSTANCE.getColorFF0000A4(), Colors.INSTANCE.getColorFF0000CA(), composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1351635328);
            // Unselected borders share their second colour with unselected content but use a
            // different first colour.
            color = BorderBrush.createBrush(Colors.INSTANCE.getColorFFE6E6E6(), Colors.INSTANCE.getColorFF353547(), composer, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Uses the same group and trace bracketing as borderColor with its own keys. Its selected
     * branch gives the same value as borderColor's selected branch.
     */
    public final long contentColor(boolean selected, Composer composer, int changed) {
        composer.startReplaceableGroup(582100610);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(582100610, changed, -1, "com.evsazo.shop.pdp.melbera.compose.MultiBundleMelbeRaDefaults.contentColor (MultiBundleMelbeRa.kt:148)");
        }
        long color;
        if (selected) {
            composer.startReplaceableGroup(-694223098);
            color = BorderBrush.createBrush(Colors.INSTANCE.getColorFF0000A4(), Colors.INSTANCE.getColorFF0000CA(), composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-694223007);
            color = BorderBrush.createBrush(Colors.INSTANCE.getColorFF0A0A0A(), Colors.INSTANCE.getColorFF353547(), composer, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
