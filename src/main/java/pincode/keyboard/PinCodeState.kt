/*
 * Immutable input for PinCodeSetupScreen: heading text and entered-digit count.
 */
package pincode.keyboard

data class PinCodeState(
    val instructionText: String?,
    val digitsEntered: Int
)
