/*
 * Shows how far PIN entry has got as a row of circles, one per digit of the configured PIN length,
 * with the first digitsEntered of them filled; the caller passes only a count, so deleting a digit
 * is just a smaller number.
 */
package pincode.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.pinentry.PinCodeConstants
import app.theme.AppTheme

/**
 * One dot per digit of the PIN; the first [digitsEntered] dots are filled.
 */
@Composable
fun PinCodeIndicator(digitsEntered: Int) {
    Row(
        modifier = Modifier.testTag("PinCodeIndicator"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The dot count comes from the PIN length, not the input: with a length of 4 and 2 digits
        // entered, dots 0 and 1 are filled and dots 2 and 3 stay empty. A count above the length
        // fills every dot, and zero or a negative count fills none.
        repeat(PinCodeConstants.INSTANCE.pinLength) { index ->
            val filled = index < digitsEntered
            // Every dot keeps its primary-coloured ring, and only the fill switches, so an empty
            // dot still shows its outline.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .border(2.dp, AppTheme.colors.primary, CircleShape)
                    .background(if (filled) AppTheme.colors.primary else Color.Transparent, CircleShape)
                    .testTag(if (filled) "PinCodeIndicator-filled" else "PinCodeIndicator-empty"),
            )
        }
    }
}
