/*
 * Shows an editorial secondary button as an AppTextButton with a secondary style, 14 dp rounded
 * corners, and colours taken from the editorial text and the optional button style.
 */
package editorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2 as ButtonStyle
import app.ui.components.PainterIcon2
import app.editorial.EditorialButtonStyle
import app.editorial.EditorialText
import resources.IconResources

@Composable
fun EditorialSecondaryButton(
    editorialText: EditorialText,
    style: EditorialButtonStyle?,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    // When style is null, both background colours reach the defaults as null; enabled is used only
    // to decide whether the trailing editorial icon is shown.
    AppTextButton(
        text = editorialText.text,
        onClick = { onSecondaryButtonClick() },
        modifier = modifier,
        style = ButtonStyle.secondaryButton(
            border = EditorialSecondaryButtonDefaults.getSecondaryButtonBorder(),
            colors = EditorialSecondaryButtonDefaults.getSecondaryButtonColors(
                text = editorialText,
                backgroundColorDark = style?.backgroundColorDark,
                backgroundColorLight = style?.backgroundColorLight
            ),
            shape = RoundedCornerShape(14.dp),
            textStyle = EditorialSecondaryButtonDefaults.getSecondaryButtonTextStyle(),
        ),
        endIcon = if(enabled) { PainterIcon2(
            painterResource(IconResources.editorialButtonIcon),
        ) } else null
    )
}
