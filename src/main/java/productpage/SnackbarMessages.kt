/*
 * Lets a view model ask for failure, success or neutral snackbars, each with an optional action
 * and a short duration by default. Every request comes out as a SnackbarMessage on the single
 * eventSource flow.
 */
package productpage

import com.evsazo.shop.pdp.SnackbarMessage
import kotlinx.coroutines.flow.SharedFlow
import text.FormattedText

/**
 * Snackbars a screen's view model asks for; the screen collects eventSource and shows each one.
 */
interface SnackbarMessages {
    val eventSource: SharedFlow<SnackbarMessage>

    fun showFailure(
        message: FormattedText,
        action: SnackbarMessage.Action? = null,
        duration: SnackbarMessage.SnackbarDuration = SnackbarMessage.SnackbarDuration.Short,
    )

    fun showSuccess(
        message: FormattedText,
        action: SnackbarMessage.Action? = null,
        duration: SnackbarMessage.SnackbarDuration = SnackbarMessage.SnackbarDuration.Short,
    )

    /**
     * This is the neutral variant, with neither failure nor success tone.
     */
    fun show(
        message: FormattedText,
        action: SnackbarMessage.Action? = null,
        duration: SnackbarMessage.SnackbarDuration = SnackbarMessage.SnackbarDuration.Short,
    )
}
