/*
 * A singleton holding one Experiment built at class load, named "Search - Redesign", with tracking
 * source PATHFINDER, the string 7162 and three variants: control, A and B.
 */
package app.search3;

import java.util.Set;

import app.settings5.Experiment;
import app.settings5.TrackingSource;
import app.settings5.Variant;
import kotlin.collections.SetsKt;

public final class SearchExperiment {

    private static final Experiment experiment;
    public static final SearchExperiment INSTANCE = new SearchExperiment();
    public static final int VERSION = 8;

    static {
        Experiment.ExperimentFactory experimentFactory = Experiment.ExperimentFactory;
        Set<Variant> variants = SetsKt.setOf(
                Variant.VariantFactory.getControlVariant(),
                Variant.VariantFactory.getVariantA(),
                Variant.VariantFactory.getVariantB()
        );
        // The static block runs before any outside call can reach INSTANCE, so getExperiment never
        // returns null.
        experiment = experimentFactory.create("Search - Redesign", TrackingSource.PATHFINDER, "7162", variants);
    }

    private SearchExperiment() {
    }

    public final Experiment getExperiment() {
        return experiment;
    }

}
