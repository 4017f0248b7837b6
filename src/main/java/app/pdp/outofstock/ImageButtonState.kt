/*
 * Holds a button's icon, text and click handler; Icon includes a loading variant.
 */
package app.pdp.outofstock

public data class ImageButtonState(
    internal val icon: Icon,
    internal val onClick: () -> Unit,
    internal val text: String
) {
    enum class Icon {
        ALERT_DISABLED,
        ALERT_ENABLED,
        LOADING
    }
}
