package ui.state

/**
 * The out-of-stock section of the product page. It carries nothing: the section reads the stock
 * alert from its own view model.
 */
object OutOfStockState : ViewState()
