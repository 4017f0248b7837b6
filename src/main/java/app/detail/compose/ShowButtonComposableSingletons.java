/*
 * Creates the show button's two composable lambda instances once, at class load, each wrapping one
 * lambda singleton so all callers share them; only the first is reachable through a getter.
 */
package app.detail.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class ShowButtonComposableSingletons {
    public static final ShowButtonComposableSingletons INSTANCE = new ShowButtonComposableSingletons();
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1582925169, false, ShowButtonLambda1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1072121534, false, ShowButtonLambda2.INSTANCE);

    public final Function2 getLambda_1() {
        return lambda_1;
    }
}
