package app.search.analytics

import androidx.compose.ui.text.input.TextFieldValue
import product.specification.Document

/**
 * What the specifications page reports: edits, focus changes and clears of its search field, and
 * clicks on a document.
 */
sealed class SearchAction

data class TextChangeAction(val value: TextFieldValue) : SearchAction()

data class FocusChangeAction(val isActive: Boolean, val wasActive: Boolean) : SearchAction()

data class ClearSearchAction(val isFocused: Boolean) : SearchAction()

data class SpecificationClickAction(val document: Document) : SearchAction()
