/*
 * Lays out the PIN entry screen: a close button in the top bar, an instruction heading above a
 * digit indicator, an optional text button, and a numeric keyboard at the bottom. It holds no
 * state of its own. It draws whatever PinCodeState it receives and forwards close, backspace and
 * digit taps to the caller's callbacks. The caller must therefore supply a new state after each
 * tap for the indicator to change.
 */
package pincode.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import buttons.CloseButton
import shop.compose.material.ShopScaffold
import topbar.TopBar

@Composable
fun PinCodeSetupScreen(
    pinCodeScreenState: PinCodeState,
    onNavigationClicked: () -> Unit,
    onBackSpaceClicked: () -> Unit,
    onNumberClicked: (Int) -> Unit,
    onTextButtonClicked: (() -> Unit)? = null
) {
    ShopScaffold(
        topBar = {
            TopBar(
                navigationIcon = {
                    CloseButton(onClick = onNavigationClicked)
                }
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this row all the height left after the text button and
                // keyboard, so the heading and indicator sit centred in that free space while the
                // keyboard stays at the bottom.
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null instructionText becomes an empty heading rather than removing the
                        // Text, so its 44.dp bottom padding still spaces the indicator the same
                        // way; the test tag lets UI tests find this text.
                        Text(
                            text = pinCodeScreenState.instructionText ?: "",
                            modifier = Modifier.padding(bottom = 44.dp).testTag("PinCodeInstructionText"),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.heading
                        )
                        PinCodeIndicator(
                            digitsEntered = pinCodeScreenState.digitsEntered
                        )
                    }
                }
                // The text button is shown only when the caller passes a handler; with the default
                // null it is left out and the weighted row above takes the freed height.
                if (onTextButtonClicked != null) {
                    TextButton(
                        onClick = { onTextButtonClicked() },
                        modifier = Modifier.padding(bottom = 8.dp),
                        content = PinCodeSingletons.textButtonContent
                    )
                }
                // Each digit tap goes through a lambda that passes the tapped number unchanged to
                // onNumberClicked.
                PinKeyboard(
                    onBackSpaceClicked = onBackSpaceClicked,
                    onPinKeyboardButtonClicked = { onNumberClicked(it) }
                )
            }
        }
    )
}
