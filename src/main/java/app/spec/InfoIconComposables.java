package app.spec;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class InfoIconComposables {
    public static final InfoIconComposables INSTANCE = new InfoIconComposables();
    /**
     * Built once when the class loads. Each key must match the key that the matching lambda class
     * passes to ComposerKt.traceEventStart.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2062732965, false, InfoIconLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1479409342, false, InfoIconLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-851176318, false, InfoIconLambda3.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
