/*
 * Holds a singleton and one static Compose lambda. The static initializer creates it once by
 * wrapping ShareIconLambda.INSTANCE with composableLambdaInstance under key 52484144, and
 * getLambda() returns that shared instance.
 */
package app.pdp.compose;

import kotlin.jvm.functions.Function2;

public final class ShareIconComposables {

    public final static ShareIconComposables INSTANCE;
    public static Function2 lambda;

    static {
         ShareIconComposables instance = new ShareIconComposables();
         INSTANCE = instance;
         lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(52484144, false, ShareIconLambda.INSTANCE);
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
