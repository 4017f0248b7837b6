/*
 * Models the basket button's states. Only NotInBasket and InBasket carry a click action, while the
 * others keep the shared no-op default. hasClickAction detects that default by comparing against
 * the same function reference.
 */
package basket.button

sealed class ButtonState(
    open val onClick: () -> Unit = Companion::doNothingOnClick,
) {

    val hasClickAction: Boolean
        get() = onClick != Companion::doNothingOnClick

    data object Initial : ButtonState()

    data class NotInBasket(
        override val onClick: () -> Unit,
    ) : ButtonState(onClick)

    data class InBasket(
        override val onClick: () -> Unit,
    ) : ButtonState(onClick)

    data object AddingToBasket : ButtonState()

    data object RemovingFromBasket : ButtonState()

    // Default click action for states that cannot be clicked
    private companion object {
        fun doNothingOnClick() {}
    }
}
