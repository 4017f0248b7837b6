/*
 * Creates the back button's two composable lambda instances once, when the class loads, each
 * wrapping one lambda singleton, so all users share them; only the first has a getter.
 */
package app.detail.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class BackButtonComposableSingletons {
    public static final BackButtonComposableSingletons INSTANCE = new BackButtonComposableSingletons();
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(945984689, false, BackButtonLambda1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(692650090, false, BackButtonLambda2.INSTANCE);

    public final Function2 getLambda_1() {
        return lambda_1;
    }
}
