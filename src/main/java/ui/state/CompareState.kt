package ui.state

import app.pdp.compare.CompareSectionState

/**
 * The product compare section as one item of the product page list (CompareSectionMapper builds it
 * under the name CompareSectionViewState).
 */
data class CompareState(
    val data: CompareSectionState,
) : ViewState()
