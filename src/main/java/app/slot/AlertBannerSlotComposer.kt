/*
 * Shows an alert banner until the user closes it; after that the slot renders nothing.
 */
package app.slot

import alertbanner.AlertBanner
import alertbanner.AlertBannerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event

internal data class AlertBannerSlotComposer(
    private val alertBannerState: AlertBannerState,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> (Unit)) {
        // rememberSaveable keeps the dismissal across recomposition and saved-state restoration,
        // so a closed banner stays hidden; onEvent is never called.
        val isDisplayed = rememberSaveable { mutableStateOf(true) }
        if (isDisplayed.value) {
            AlertBanner(
                alertBannerState.copy(onCloseClicked = { isDisplayed.value = false }),
            )
        }
    }
}
