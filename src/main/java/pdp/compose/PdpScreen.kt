/*
 * Renders the product detail page as a full-size box whose column holds the page's component list,
 * with one video controller made for each entry of content.zendaVanStates. The view model feeds
 * the screen through two flows: eventsFlow is collected as lifecycle-aware state and shows a
 * confetti overlay while it equals ProductDetailsLoadState.Animate, and eventSource carries
 * snackbar messages that a launched effect shows through the scaffold state from
 * LocalScaffoldState.
 */
package pdp.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evsazo.shop.pdp.PageState
import com.evsazo.shop.pdp.ProductDetailViewModel
import com.evsazo.shop.pdp.SnackbarMessage
import com.evsazo.shop.pdp.SnackbarMessage.SnackbarType
import selectblock.ProductDetailsLoadState
import kotlinx.coroutines.flow.Flow
import app.ui.animation.fadeIfTracked
import nl.dionsegijn.konfetti.compose.KonfettiView
import shop.compose.material.ShopScaffoldState as ScaffoldState
import shop.compose.material.LocalScaffoldState
import app.ui.components.FeedbackType
import app.ui.components.SnackbarAction
import app.video.rememberVideoController
import java.util.UUID

@Composable
fun PDPScreen(
    lazyListState: LazyListState,
    viewModel: ProductDetailViewModel,
    content: PageState.ShownState,
) {
    // Holds Idle until the flow emits, and collection pauses while the lifecycle is below the
    // started state.
    val state by viewModel.eventsFlow.collectAsStateWithLifecycle(initialValue = ProductDetailsLoadState.Idle)

    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .fillMaxSize()
            .fadeIfTracked(content.m2Id),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier,
        ) {
            // Controllers are built in the same order as zendaVanStates, so the list passed below
            // matches it index by index.
            val videoStates = content.zendaVanStates.map {
                // Keyed on index and URL and saved across recreation, so an entry keeps its id
                // after rotation; a new URL or index gives a fresh UUID.
                val id = rememberSaveable(it.index, it.videoUrl) {
                    UUID.randomUUID()
                }
                rememberVideoController(it.videoUrl, id = id)
            }
            // weight(1f) gives the list the column's leftover height, which is all of it, since
            // the list is the column's only child.
            PDPComponentList(
                viewModel = viewModel,
                states = content.components,
                videoControllers = videoStates,
                lazyListState = lazyListState,
                modifier = Modifier.weight(1f),
            )
        }

        // Drawn after the column inside the Box, so the confetti covers the page, and it goes away
        // once the state leaves Animate.
        if (state == ProductDetailsLoadState.Animate) {
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = PDPScreenDefaults.INSTANCE.confettiParty(currentComposer, 0) as List<nl.dionsegijn.konfetti.core.Party>,
            )
        }

        ObserveSnackbarMessages(messages = viewModel.eventSource)
    }
}

@Composable
private fun ObserveSnackbarMessages(messages: Flow<SnackbarMessage>) {
    // Fails with IllegalArgumentException when no scaffold state is provided, because the
    // snackbars have no other host.
    val snackbarHostState = LocalScaffoldState.current
    requireNotNull(snackbarHostState)

    val context = LocalContext.current

    LaunchedEffect(key1 = messages) {
        // The collection runs in the effect's scope, so it ends when the key changes or this
        // composable leaves composition.
        // Each message is awaited before the next is collected, so snackbars are shown one at a
        // time, in emission order.
        messages.collect { message ->
            emitSnackbarMessage(message, context, snackbarHostState)
        }
    }
}

/**
 * Turns a view-model message into the scaffold's snackbar call, mapping its text, style, optional
 * action and duration.
 */
private suspend fun emitSnackbarMessage(message: SnackbarMessage, context: Context, state: ScaffoldState) {
    // If the title formats to null, the whole message is dropped and no snackbar is shown.
    val text = message.title.format(context)?.toString() ?: return
    val type = when (message.type) {
        // Failure is shown with Error styling and Success with Confirm styling.
        SnackbarType.Failure -> FeedbackType.Error
        SnackbarType.Info -> FeedbackType.Info
        SnackbarType.Success -> FeedbackType.Confirm
    }
    // If the action's title is null or formats to null, only the button is left out, and the
    // message still shows.
    val action = message.action?.let { action ->
        val actionLabel = action.title?.format(context)?.toString() ?: return@let null
        object : SnackbarAction {
            override fun getLabel(): String = actionLabel
            override fun getOnClick(): () -> Unit =
                action.onClick
        }
    }
    // Each value maps to the Material duration of the same name, and because this `when` is an
    // expression it must cover every value.
    val duration = when (message.duration) {
        SnackbarMessage.SnackbarDuration.Short -> SnackbarDuration.Short
        SnackbarMessage.SnackbarDuration.Long -> SnackbarDuration.Long
        SnackbarMessage.SnackbarDuration.Indefinite -> SnackbarDuration.Indefinite
    }
    state.snackbarHostState.showSnackbar(text, type, action, duration)
}
