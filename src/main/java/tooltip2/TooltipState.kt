package tooltip2

/**
 * An info tooltip: its title and text, whether it is open, and what closing it does.
 */
data class TooltipState(
    val title: String,
    val description: String,
    val isVisible: Boolean,
    val onClose: () -> Unit,
)
