/*
 * Holds the widget's root composable, which reads the current EvleRixState and picks a view for
 * it. EmptyState shows the loading view, DataState passes its model to showContent, and ErrorState
 * shows the error view.
 */
package app.evleRix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.currentState
import app.evleRix.domain.EvleRixState

internal object EvleRixWidgetComposables {

    val widgetContent: @Composable () -> Unit = {
        // The widget's state is provided by its state definition
        val evleRixState = currentState<EvleRixState>()
        when (evleRixState) {
            EvleRixState.EmptyState -> EvleRixLoadingKt.EvleRixLoading(currentComposer, 0)
            is EvleRixState.DataState -> showContent(evleRixState.data)
            EvleRixState.ErrorState -> EvleRixErrorKt.EvleRixError(currentComposer, 0)
        }
    }

}
