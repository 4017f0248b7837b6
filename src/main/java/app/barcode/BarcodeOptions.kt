/*
 * Holds the two scanner settings, both off unless set otherwise.
 */
package app.barcode

data class BarcodeOptions(
    val isBeepEnabled: Boolean = false,
    val isOrientationLocked: Boolean = false
)
