/*
 * Holds shared composable pieces for the PIN setup screen: the label shown inside its optional
 * text button, and two ready-made screen renderings with fixed sample state. Both renderings pass
 * object-based no-op handlers, so taps on them change nothing. The first leaves out
 * onTextButtonClicked and so hides the text button, while the second supplies it and shows the
 * button.
 */
package pincode.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import pincode.R

object PinCodeSingletons {
    
    /**
     * Used as TextButton content; `this` is the button's RowScope, which is handed on but not used
     * by RenderTextButton.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        TextButtonContent.RenderTextButton(this)
    }

    object TextButtonContent {
        @Composable
        fun RenderTextButton(rowScope: RowScope) {
            // The label comes from string resources, so it follows the app's locale, and it uses
            // the theme's action colour.
            Text(
                text = stringResource(R.string.pin_code_text_button),
                color = AppTheme.colors.textAction
            )
        }
    }

    val instructionContent: @Composable () -> Unit = {
        InstructionScreenContent.Content()
    }

    object InstructionScreenContent {
        @Composable
        fun Content() {
            // Fixed state with 3 digits entered and no onTextButtonClicked, so the text button
            // stays hidden.
            PinCodeSetupScreen(
                pinCodeScreenState = PinCodeState(
                    instructionText = "Kies een 6-cijferige inlogcode",
                    digitsEntered = 3
                ),
                onNavigationClicked = EmptyClickHandler,
                onBackSpaceClicked = EmptyClickHandler,
                onNumberClicked = EmptyDigitHandler
            )
        }

        object EmptyClickHandler : () -> Unit {
            override fun invoke() {
                // No-op
            }
        }

        object EmptyDigitHandler : (Int) -> Unit {
            override fun invoke(digit: Int) {
                // No-op
            }
        }
    }

    val previewContent: @Composable () -> Unit = {
        PreviewScreenContent.Content()
    }

    object PreviewScreenContent {
        @Composable
        fun Content() {
            // Same fixed state as the instruction content, but passing onTextButtonClicked also
            // shows the text button.
            PinCodeSetupScreen(
                pinCodeScreenState = PinCodeState(
                    instructionText = "Kies een 6-cijferige inlogcode",
                    digitsEntered = 3
                ),
                onNavigationClicked = EmptyPreviewClickHandler,
                onBackSpaceClicked = EmptyPreviewClickHandler,
                onNumberClicked = EmptyPreviewDigitHandler,
                onTextButtonClicked = EmptyPreviewClickHandler
            )
        }

        object EmptyPreviewClickHandler : () -> Unit {
            override fun invoke() {
                // No-op
            }
        }

        object EmptyPreviewDigitHandler : (Int) -> Unit {
            override fun invoke(digit: Int) {
                // No-op
            }
        }
    }
}
