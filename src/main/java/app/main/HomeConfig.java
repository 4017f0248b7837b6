/*
 * Builds one experiment once, in the static block, from a tracking source, an identifier and a set
 * holding the control variant and variant A. The singleton's getter returns it.
 */
package app.main;

import kotlin.collections.SetsKt;

import app.settings5.Experiment;
import app.settings5.TrackingSource;
import app.settings5.Variant;

public final class HomeConfig {

    public static final HomeConfig INSTANCE = new HomeConfig();

    /**
     * Set once during class initialisation, so every getConfig call returns the same Experiment
     * object.
     */
    private static final Experiment config;

    private HomeConfig() {
    }

    static {
        Experiment.ExperimentFactory factory = Experiment.ExperimentFactory;
        Variant[] variantArr = new Variant[2];
        Variant.VariantFactory variantFactory = Variant.VariantFactory;
        variantArr[0] = variantFactory.getControlVariant();
        variantArr[1] = variantFactory.getVariantA();
        config = factory.create(
                "Home - Simple shop",
                TrackingSource.ATLANTIS,
                "6537",
                SetsKt.setOf(variantArr)
        );
    }

    public final Experiment getConfig() {
        return config;
    }
}
