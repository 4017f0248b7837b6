/*
 * Singleton that builds, once when the class loads, the experiment for the personal deals
 * promotions carousel with a control variant and variant A. getCarouselConfig returns that same
 * Experiment to every caller. The class also exposes a columns constant of 8.
 */
package promotion.tracking;

import kotlin.collections.SetsKt;

import app.settings5.Experiment;
import app.settings5.TrackingSource;
import app.settings5.Variant;

public final class PromotionsCarouselConfig {
    public static final PromotionsCarouselConfig INSTANCE = new PromotionsCarouselConfig();
    public static final int columns = 8;
    private static final Experiment carouselConfig;
    
    static {
        Experiment.ExperimentFactory experimentFactory = Experiment.ExperimentFactory;
        // setOf keeps the variants in array order and would collapse any duplicates.
        Variant[] variants = new Variant[]{Variant.VariantFactory.getControlVariant(), Variant.VariantFactory.getVariantA()};
        carouselConfig = experimentFactory.create(
                "Promotions - Personal deals carousel",
                TrackingSource.GEMINI,
                "5654",
                SetsKt.setOf(variants)
        );
    }
    
    private PromotionsCarouselConfig() {
        super();
    }
    
    public final Experiment getCarouselConfig() {
        return PromotionsCarouselConfig.carouselConfig;
    }
}
