/*
 * Rejects PIN codes made of one repeated digit or of digits counting up by one from the first
 * digit. The first character is read, so the code must not be empty.
 */
package app.res.themes

internal class PinCodeValidator {
    // True when the digits count up by one from the first digit, e.g. "1234".
    private fun isSequentialDigits(pinCode: String): Boolean {
        if (pinCode.first().isDigit()) {
            pinCode.first().toString().toInt().let { startIndex ->
                val toIndex = startIndex + pinCode.length
                var sequence = ""
                // Appends whole numbers rather than single digits, so "8901" builds "891011" and
                // is not counted as sequential.
                for (index in startIndex until toIndex) {
                    sequence += index
                }
                return sequence == pinCode
            }
        }
        return false
    }

    private fun isRepeatedDigits(pinCode: String): Boolean =
        pinCode.replace(pinCode.first().toString(), "").isEmpty()

    fun isValid(pinCode: String): Boolean =
        !(isRepeatedDigits(pinCode) || isSequentialDigits(pinCode))
}
