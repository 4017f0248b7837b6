package ui.state

import alertbanner.AlertBannerState

/**
 * An alert banner shown as one section of the product page.
 */
data class AlertState(
    val alert: AlertBannerState,
) : ViewState()
