package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.StateLayoutData
import app.feed.ErrorView
import inview.ClickableModifier
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer

internal class ErrorSlotComposer(
  private val stateLayoutData: StateLayoutData,
  private val onRetryClick: Event?,
  private val primaryEvent: Event?,
) : SlotComposer {

  @Composable
  override fun Compose(onEvent: (Event) -> Unit) {
    // A null onRetryClick leaves the retry tap inert. primaryEvent is handed to the modifier as
    // its in-view event.
    ErrorView.Show(
      modifier =
        ClickableModifier.create(
          modifier = Modifier,
          inViewEvent = primaryEvent,
          onEvent = onEvent,
        ),
      data = stateLayoutData,
      onRetryClick = { onRetryClick?.let(onEvent) },
    )
  }
}
