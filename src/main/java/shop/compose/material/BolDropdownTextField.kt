package shop.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme
import app.ui.components.IconData
import app.ui.components.PainterIcon2
import app.ui.components.ToComposable
import app.ui.text.LabelText

/**
 * A base Material Dropdown TextField composable.
 *
 * The Dropdown TextField holds a string value and reports taps through [onClick] while enabled.
 *
 * @param value The string value that is shown inside the TextField.
 * @param onClick Invoked when the component is clicked.
 * @param enabled Indicates if this component is responsive to user input.
 * @param label An optional string shown below the TextField; its presence also affects the border color.
 * @param icon A [IconData] that is shown at the end of the TextField.
 * @param style A [BolDropdownStyle] providing the background, border and icon colors and the
 * text style of the TextField dependent on the enabled state.
 * @param modifier Apply [Modifier]'s to the outer layout of the component.
 */
@Composable
fun BolDropdownTextField(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    icon: IconData = PainterIcon2(painterResource(IconResources.chevronDown)),
    style: BolDropdownStyle = BolDropdownStyles.error(),
) {
    // On large screens the field is fixed at 368dp wide; otherwise it fills the available width.
    // The caller's modifier is applied before either width, so constraints it adds come first.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = if (AppTheme.windowSize.isTablet) modifier.width(368.dp) else modifier.fillMaxWidth(),
    ) {
        // Border color depends on whether a label is given. The click handler is attached only
        // when enabled, so a disabled field ignores taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(BolDropdownStyles.height)
                .border(1.dp, style.borderColor(enabled, label != null).value, AppTheme.shapes.small)
                .clipToBounds()
                .background(style.backgroundColor(enabled).value)
                .let { if (enabled) it.clickable { onClick() } else it },
        ) {
            // The 32dp end padding keeps text clear of the trailing icon. Long values are cut to
            // one line with an ellipsis rather than pushing the icon out.
            Text(
                text = value,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp, end = 32.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.textStyle(enabled).value,
            )

            val iconTint = style.iconTint(enabled).value
            // The icon sits at the end edge with 16dp padding and is drawn after the text, so it
            // paints over it.
            icon.ToComposable(
                Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterEnd),
                iconTint,
            )
        }

        // The label aligns to the start, overriding the column's centered alignment.
        if (label != null) {
            LabelText(label, Modifier.align(Alignment.Start))
        }
    }
}
