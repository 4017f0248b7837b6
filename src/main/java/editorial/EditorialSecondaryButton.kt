package editorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import button.AppTextButton
import button.ButtonStyle
import button.PainterIcon
import app.editorial.EditorialButtonStyle
import app.editorial.EditorialText
import resources.IconResources

/**
 * Secondary text button coloured from editorialText and the optional style's dark and light
 * colours. enabled is not passed to AppTextButton; it only decides whether the icon is shown.
 */
@Composable
fun EditorialSecondaryButton(
    editorialText: EditorialText,
    style: EditorialButtonStyle?,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    AppTextButton(
        text = editorialText.text,
        onClick = { onSecondaryButtonClick() },
        modifier = modifier,
        style = ButtonStyle.secondaryButton(
            border = EditorialSecondaryButtonDefaults.getSecondaryButtonBorder(),
            backgroundColor = EditorialSecondaryButtonDefaults.getSecondaryButtonColors(
                style = editorialText,
                backgroundColorDark = style?.backgroundColorDark,
                backgroundColorLight = style?.backgroundColorLight
            ),
            cornerSize = 14.dp,
            textStyle = EditorialSecondaryButtonDefaults.getSecondaryButtonTextStyle(),
        ),
        icon = if(enabled) { PainterIcon(
            painterResource(IconResources.editorialButtonIcon),
        ) } else null
    )
}
