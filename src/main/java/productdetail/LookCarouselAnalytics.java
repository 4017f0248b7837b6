/*
 * Holds one Experiment definition and a fixed item count, both set once when the class initializes
 * and read through static members.
 */
package productdetail;

import java.util.Set;

import kotlin.collections.SetsKt;

import app.settings5.Experiment;
import app.settings5.TrackingSource;
import app.settings5.Variant;

public final class LookCarouselAnalytics {
    public static final LookCarouselAnalytics INSTANCE = new LookCarouselAnalytics();
    private static final Experiment carouselConfig;
    public static final int maxItems;

    static {
        Experiment.ExperimentFactory factory = Experiment.ExperimentFactory;
        // The set holds the control variant first and variant A second, and Kotlin setOf keeps
        // this insertion order.
        Variant[] variants = new Variant[2];
        Variant.VariantFactory variantFactory = Variant.VariantFactory;
        variants[0] = variantFactory.getControlVariant();
        variants[1] = variantFactory.getVariantA();
        Set variantSet = SetsKt.setOf(variants);
        carouselConfig = factory.create("PDP - Look Carousel", TrackingSource.NOVA, "7341", variantSet);
        // maxItems is final and assigned only here, so every reader sees 8.
        maxItems = 8;
    }

    private LookCarouselAnalytics() {
    }

    public final Experiment getCarouselConfig() {
        return carouselConfig;
    }
}
