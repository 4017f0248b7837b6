/*
 * Supplies a TildeEmphasisRule to the builder passed to a(), built with this object's enabled
 * flag; instances come only from FeatureImplBuilder, which copies its own enabled flag into each
 * new object.
 */
package app.features;

import app.markup.TildeEmphasisRule;
import on0.e_2;

public class FeatureImpl implements e_2.b_2, dn0.a_2 {

    private final boolean enabled;

    private FeatureImpl(final FeatureImplBuilder builder) {
        this.enabled = FeatureImplBuilder.isEnabled(builder);
    }

    public static FeatureImplBuilder builder() {
        return new FeatureImplBuilder();
    }

    public static dn0.a_2 create() {
        return builder().build();
    }

    @Override
    public void a(final e_2.a_2 builder) {
        builder.i(new TildeEmphasisRule(this.enabled));
    }

    public static class FeatureImplBuilder {

        /**
         * No setter exists, so every FeatureImpl built here carries enabled = false into its rule.
         */
        private boolean enabled = false;

        static boolean isEnabled(final FeatureImplBuilder featureImplBuilder) {
            return featureImplBuilder.enabled;
        }

        public dn0.a_2 build() {
            return new FeatureImpl(this);
        }
    }
}
