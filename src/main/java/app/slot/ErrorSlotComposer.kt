package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.StateLayoutData
import app.feed.ErrorView
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer

internal class ErrorSlotComposer(
  private val item: StateLayoutData,
  private val onClickEvent: Event?,
  private val inView: Event?,
) : SlotComposer {

  @Composable
  override fun Compose(onEvent: (Event) -> Unit) {
    // A null onClickEvent leaves the retry tap inert. inView is handed to the modifier as
    // its in-view event.
    ErrorView(
      modifier =
        Modifier.clickableModifier(
          inView = inView,
          onEvent = onEvent,
        ),
      stateLayoutData = item,
      onButtonClicked = { onClickEvent?.let(onEvent) },
    )
  }
}
