package ui.state

/**
 * Represents the state of a view.
 */
sealed class ViewState
