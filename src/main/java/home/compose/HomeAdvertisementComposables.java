/*
 * Exposes a singleton composable lambda that wraps HomeAdvertisementLambda1 under a fixed group
 * key, to be used as the advertisement's content slot.
 */
package home.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Composable lambdas for HomeAdvertisement.kt
 */
public final class HomeAdvertisementComposables {

    public static final HomeAdvertisementComposables INSTANCE = new HomeAdvertisementComposables();

    /**
     * The key matches the one traced inside HomeAdvertisementLambda1. The false argument marks the
     * lambda as untracked.
     */
    public static Function2<Composer, Integer, Unit> homeAdvertisementContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1471844548, false, HomeAdvertisementLambda1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getHomeAdvertisementContent() {
        return homeAdvertisementContent;
    }
}
