package reviewsection;

import z2.h_2;

final class ExplainerSpacing {

    public static final ExplainerSpacing INSTANCE = new ExplainerSpacing();

    private ExplainerSpacing() {
    }

    /**
     * Built from 12, against 6 for small spacing, so large spacing stays at twice the small one.
     */
    public final float getLargeSpacing() {
        return h_2.p(12);
    }

    public final float getSmallSpacing() {
        return h_2.p(6);
    }

}
