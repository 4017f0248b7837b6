package app.categorynavigation

import androidx.compose.runtime.Composable
import app.compose.tooling.ButtonState
import evbedor.EvbeDorData

/** A category navigation block: its header and the category buttons, laid out in columnCount columns. */
data class CategoryNavigationData(
    val header: EvbeDorData,
    val columnCount: Int,
    val gridItems: List<ButtonState>,
    /** Drawn under the buttons; the server's slot brings none. */
    val footer: (@Composable () -> Unit)? = null,
)
