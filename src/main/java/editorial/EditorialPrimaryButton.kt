/*
 * Draws the editorial primary button as an AppTextButton. Its colors and text style come from
 * EditorialPrimaryButtonDefaults, and a trailing icon is added when requested.
 */
package editorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2 as ButtonStyle
import app.ui.components.PainterIcon2
import app.editorial.EditorialButtonStyle
import app.editorial.EditorialText
import icons.R

@Composable
internal fun EditorialPrimaryButton(
    editorialText: EditorialText,
    buttonStyle: EditorialButtonStyle?,
    onPrimaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    withIcon: Boolean = true
) {
    // withIcon defaults to true, so EditorialButtonsMediumView always gets the drawable icon;
    // passing false gives a null endIcon. A null buttonStyle turns both background strings into
    // null, which selects the palette fallbacks.
    AppTextButton(
        text = editorialText.text,
        modifier = modifier,
        endIcon = if (withIcon) PainterIcon2(painterResource(R.drawable.primary_button_icon)) else null,
        style = ButtonStyle.primaryButton(
            colors = EditorialPrimaryButtonDefaults.getPrimaryButtonColors(
                editorialText,
                buttonStyle?.backgroundColorLight,
                buttonStyle?.backgroundColorDark
            ),
            contentSpacing = 14.dp,
            textStyle = EditorialPrimaryButtonDefaults.getPrimaryButtonTextStyle()
        ),
        onClick = { onPrimaryButtonClick() }
    )
}
