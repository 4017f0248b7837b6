/*
 * Holds a singleton and one static Compose lambda. The static initializer creates the lambda once
 * by wrapping NavigationIconLambda.INSTANCE with composableLambdaInstance under key -1097079630,
 * and getLambda() returns that shared instance.
 */
package app.pdp.compose;

import kotlin.jvm.functions.Function2;

public final class NavigationIconComposables {

    public static final NavigationIconComposables INSTANCE;
    public static Function2 lambda;

    static {
         NavigationIconComposables instance = new NavigationIconComposables();
         INSTANCE = instance;
         lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1097079630, false, NavigationIconLambda.INSTANCE);
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
