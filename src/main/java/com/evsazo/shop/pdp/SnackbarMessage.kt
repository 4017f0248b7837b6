/*
 * Describes one snackbar to show: its kind, title text, how long it stays, and an optional titled
 * action with a click callback.
 */
package com.evsazo.shop.pdp

import text.FormattedText

data class SnackbarMessage(
    val type: SnackbarType,
    val title: FormattedText,
    val action: Action?,
    val duration: SnackbarDuration,
) {
    enum class SnackbarType {
        Failure,
        Info,
        Success,
    }

    data class Action(
        val title: FormattedText,
        val onClick: () -> Unit
    )

    enum class SnackbarDuration {
        Short,
        Long,
        Indefinite,
    }
}
