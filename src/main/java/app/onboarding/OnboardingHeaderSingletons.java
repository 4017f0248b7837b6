/*
 * Holds one composable lambda that wraps OnboardingHeaderLambda.INSTANCE. It is created when the
 * class loads and returned by getLambda1.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import functions.ComposableSlot;

public final class OnboardingHeaderSingletons {
    public static final OnboardingHeaderSingletons INSTANCE = new OnboardingHeaderSingletons();
    
    /**
     * The key matches the one the lambda passes to traceEventStart, and false creates the instance
     * untracked.
     */
    public static ComposableSlot lambda1 = ComposableLambdaKt.composableLambdaInstance(1290240188, false, OnboardingHeaderLambda.INSTANCE);
    
    public final ComposableSlot getLambda1() {
        return lambda1;
    }
}
