/*
 * Holds two singleton composable lambdas for the banner button. One draws a forward-arrow icon;
 * the other renders HomeBannerButton with its default arguments.
 */
package home.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Composable lambdas for HomeBannerButton.kt
 */
public final class HomeBannerButtonComposables {

    public static final HomeBannerButtonComposables INSTANCE = new HomeBannerButtonComposables();

    /**
     * Each group key matches the key traced inside the corresponding lambda class.
     */
    public static Function2<Composer, Integer, Unit> buttonLambda1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-2142965736, false, HomeBannerButtonLambda1.INSTANCE);

    /**
     * Unlike buttonLambda1, this lambda has no getter, so it is read through the public static
     * field.
     */
    public static Function2<Composer, Integer, Unit> buttonLambda2 = (Function2) ComposableLambdaKt.composableLambdaInstance(164478996, false, HomeBannerButtonLambda2.INSTANCE);

    public final Function2<Composer, Integer, Unit> getButtonLambda1() {
        return buttonLambda1;
    }
}
