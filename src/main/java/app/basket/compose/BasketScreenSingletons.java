/*
 * Holds the one composable-lambda wrapper around BasketScreenLambda1. It is created once with the
 * key 1655548416, the same key that lambda uses for its trace, and is exposed through a getter.
 */
package app.basket.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BasketScreenSingletons {

    public static final BasketScreenSingletons INSTANCE = new BasketScreenSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1655548416, false, BasketScreenLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
