package app.evleRix;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EvleRixLoadingComposables {

    /**
     * Shared instance that holds the composable content of the Day Deal loading view.
     */
    public static final EvleRixLoadingComposables INSTANCE = new EvleRixLoadingComposables();

    /**
     * Built once at class load and shared. The key -1648804904 must stay equal to the one
     * LoadingContentLambda passes to ComposerKt.traceEventStart.
     */
    public static Function2 loadingContent = ComposableLambdaKt.composableLambdaInstance(-1648804904, false, LoadingContentLambda.INSTANCE);

    public final Function2 getLoadingContent() {
        return loadingContent;
    }
}
