package app.pdp.outofstock

/**
 * As a data class, equality includes the onClick lambda, so a new lambda makes two states unequal.
 */
public data class ImageButtonState(
    internal val icon: ButtonStateType,
    internal val onClick: () -> Unit,
    internal val text: String
) {
    internal enum class ButtonStateType {
        ALERT_DISABLED,
        ALERT_ENABLED,
        LOADING
    }
}
