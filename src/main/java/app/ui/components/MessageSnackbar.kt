package app.ui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * The design system's snackbar for a [SnackbarMessage] (`ComposableSingletons.lambda1`): its text
 * and, when it has one, its action as a text button. An error is drawn on the theme's error colour,
 * a confirmation or information on the snackbar's default; raised by `AppSnackbarDefaults`' elevation.
 */
@Composable
fun MessageSnackbar(message: SnackbarMessage, modifier: Modifier = Modifier) {
    val action = message.action
    Snackbar(
        modifier = modifier,
        action = action?.let {
            { AppTextButton(text = it.label, onClick = { it.onClick.invoke() }, style = ButtonStyle2.textButtonStyle()) }
        },
        backgroundColor = if (message.type == FeedbackType.Error) AppTheme.colors.error else SnackbarDefaults.backgroundColor,
        elevation = Dp(AppSnackbarDefaults.INSTANCE.getElevation(currentComposer, 0)),
    ) {
        Text(message.message)
    }
}
