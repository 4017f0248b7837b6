/*
 * Holds both button states plus the flag that disables both while loading.
 */
package consent.bottombar

data class BottomBarState(
    val consentButton: ButtonState,
    val declineButton: ButtonState,
    val isLoading: Boolean,
)
