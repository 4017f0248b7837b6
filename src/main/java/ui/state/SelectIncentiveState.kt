package ui.state

import app.selectblock.SelectPriceState

/** The Select price incentive section: the price to show with or without Select (IncentiveMapper wraps it). */
data class SelectIncentiveState(val priceState: SelectPriceState) : ViewState()
