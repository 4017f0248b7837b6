package app.ui.components

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A snackbar controller kept across recompositions, starting with the confirm type. */
@Composable
fun rememberSnackbarHostState(): SnackbarController =
    remember { SnackbarController(SnackbarHostState(), FeedbackType.Confirm) }

/** Shows the snackbars the controller is asked to show, as the app's snackbar of the controller's type. */
@Composable
fun ShopSnackbarHost(controller: SnackbarController, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = controller.snackbarHostState, modifier = modifier) { data ->
        ComposableSingletons.lambda1(SnackbarMessageImpl(data.message, controller.currentType, data.actionLabel?.let { SnackbarActionImpl(it, data::performAction) }))
    }
}
