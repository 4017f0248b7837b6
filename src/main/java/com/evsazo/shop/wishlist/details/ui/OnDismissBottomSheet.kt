package com.evsazo.shop.wishlist.details.ui

/**
 * Function broadcasting information about the bottom sheet dismiss event.
 *
 * @property onClick Callback receiving the bottom sheet dismiss action.
 */
internal data class OnDismissBottomSheet(
    private val onClick: (BottomSheetUi.DismissAction) -> Unit,
) : () -> Unit {
    /**
     * Calling the object as a function dispatches the dismiss action, so it fits any no-argument
     * callback.
     */
    override fun invoke() {
        dispatchDismiss()
    }

    /**
     * Dispatches [BottomSheetUi.DismissAction] instance.
     */
    internal fun dispatchDismiss() {
        onClick(BottomSheetUi.DismissAction)
    }
}
