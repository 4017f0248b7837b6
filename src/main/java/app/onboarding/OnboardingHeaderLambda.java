/*
 * Composable three-argument lambda that renders content for a resource id. invoke unboxes its
 * arguments and calls Content. Content merges Compose change flags for the id, skips its body when
 * those flags and the composer allow it, and otherwise resolves the id through ThemeCacheLookup
 * and passes the result to EventChannel.render.
 */
package app.onboarding;

import kotlin.Unit;

import functions.ComposableSlot;

import kotlin.jvm.internal.Lambda;

import foundation.EventChannel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import resources.ThemeCacheLookup;

final class OnboardingHeaderLambda extends Lambda implements ComposableSlot {
    /**
     * A single shared instance, which OnboardingHeaderSingletons wraps.
     */
    public static final OnboardingHeaderLambda INSTANCE = new OnboardingHeaderLambda();
    
    OnboardingHeaderLambda() {
        // Arity 3 matches the three parameters of invoke.
        super(3);
    }
    
    @Override
    public Object invoke(Object resIdArg, Object composerArg, Object changedArg) {
        // The arguments must arrive as Number, Composer and Number in that order, or the casts
        // throw ClassCastException. Unit is returned because the slot yields no value.
        this.Content(((Number)resIdArg).intValue(), (Composer)composerArg, ((Number)changedArg).intValue());
        return Unit.INSTANCE;
    }
    
    public final void Content(int resId, Composer composer, int changed) {
        // When the resId bits of changed are zero, the composer is asked whether resId changed,
        // and 4 is merged in if it did or 2 if it did not. For example, changed 0 with an
        // unchanged id becomes 2.
        if(((changed & 0xE) == 0)) {
            changed |= ((composer.changed(resId)) ? 4 : 2);
        }
        // Skip the body when nothing changed and the composer allows skipping.
        if(((changed & 0x5B) == 18 && composer.getSkipping())) {
            // For example, changed 18 gives 18 & 0x5B = 18, so a skipping composer jumps to the
            // group end. Changed 2 gives 2, so the body runs.
            composer.skipToGroupEnd();
        } else {
            // The trace start and the trace end are guarded by the same check, so they stay
            // paired.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290240188, changed, -1, "com.evsazo.shop.onboarding.ui.compose.ComposableSingletons$OnboardingHeaderKt.lambda-1.<anonymous> (OnboardingHeader.kt:101)");
            }
            // Only the resId bits of the flags (changed & 0xE) are forwarded to
            // ThemeCacheLookup.load.
            EventChannel.render(
                    ThemeCacheLookup.load(resId, composer, changed & 0xE),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    0x7C
            );
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
