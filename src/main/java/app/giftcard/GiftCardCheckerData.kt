/*
 * Groups EvbeDorData with button and color state in one data class value.
 */
package app.giftcard

import app.compose.tooling.ButtonState
import app.compose.tooling.ColorState
import evbedor.EvbeDorData

data class GiftCardCheckerData(
    val evbeDor: EvbeDorData,
    val buttonState: ButtonState,
    val colorState: ColorState,
)
