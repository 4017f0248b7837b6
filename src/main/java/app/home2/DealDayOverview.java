/*
 * Holds one experiment definition, built once in the static initializer. It has a control variant
 * and variant A, tracked through TrackingSource.ATLANTIS, and is exposed through the singleton's
 * getDealOverview.
 */
package app.home2;

import app.settings5.Experiment;
import app.settings5.TrackingSource;
import app.settings5.Variant;

import kotlin.collections.SetsKt;

public final class DealDayOverview {
    public static final DealDayOverview INSTANCE = new DealDayOverview();

    private static final Experiment dealOverview;

    public static final int spacing=8;
    static {
        Experiment.ExperimentFactory experimentFactory = Experiment.ExperimentFactory;
        // The experiment is created once when the class loads, so every caller of getDealOverview
        // shares this same Experiment instance.
        dealOverview = experimentFactory.create("Home - Day deal overview", TrackingSource.ATLANTIS, "4964",
                SetsKt.setOf(new Variant[]{Variant.VariantFactory.getControlVariant(), Variant.VariantFactory.getVariantA()}));
    }

    private DealDayOverview() {
    }

    public final Experiment getDealOverview() {
        return dealOverview;
    }
}
