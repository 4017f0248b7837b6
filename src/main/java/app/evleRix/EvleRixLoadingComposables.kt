package app.evleRix

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.CircularProgressIndicator

/** The composable content of the Day Deal loading view (the Kotlin form of EvleRixLoadingComposables.java and LoadingContentLambda.java). */
internal object EvleRixLoadingComposables {
    val loadingContent: @Composable () -> Unit = {
        CircularProgressIndicator()
    }
}
