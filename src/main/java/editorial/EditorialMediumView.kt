/*
 * Renders an editorial card in its medium layout: a full-width column with an optional background
 * color, a top image, a text body, then a row of at most two buttons. EditorialMediumView reads
 * every field from EditorialData and hands both click callbacks unchanged to
 * EditorialButtonsMediumView. That row shows each button only when its text is non-null. If
 * EditorialDefaults gives no background color, or parseColorOrNull rejects the string, the card is
 * transparent.
 */
package editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editorial.EditorialButtonStyle
import app.editorial.EditorialData
import app.editorial.EditorialText
import app.tooling.parseColorOrNull

/**
 * Editorial的medium布局
 */
@Composable
internal fun EditorialMediumView(
    data: EditorialData,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The vertical padding comes after background, so the colored area includes the 32.dp top and
    // bottom insets. The image gets no horizontal inset here, while the body and buttons each add
    // 24.dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                EditorialDefaults.getBackgroundColor(data)?.parseColorOrNull() ?: Color.Transparent
            )
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部图片
        EditorialImage(data.imageUrl, data.imageShape)
        // This gap sits between the image and the body. There is no spacer between the body and
        // the buttons; that space comes from the button row's own padding.
        Spacer(modifier = Modifier.height(32.dp))
        // 主体信息：标题，副标题，描述
        EditorialBody(
            title = data.title,
            subtitle = data.subtitle,
            description = data.description,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        // 双按钮
        Box(
            modifier = Modifier.padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The horizontal inset adds up: 24.dp from this Box plus 16.dp from the row's padding
            // puts the buttons 40.dp from the card edge.
            EditorialButtonsMediumView(
                primaryButtonText = data.primaryButtonText,
                primaryButtonStyle = data.primaryButtonStyle,
                secondaryButtonStyle = data.secondaryButtonStyle,
                secondaryButtonText = data.secondaryButtonText,
                onPrimaryButtonClick = onPrimaryButtonClick,
                onSecondaryButtonClick = onSecondaryButtonClick,
            )
        }
    }
}

/**
 * Medium布局的按钮：主按钮与次按钮横向排列，文字为空时不显示对应按钮
 */
@Composable
internal fun EditorialButtonsMediumView(
    primaryButtonText: EditorialText?,
    primaryButtonStyle: EditorialButtonStyle?,
    secondaryButtonStyle: EditorialButtonStyle?,
    secondaryButtonText: EditorialText?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16.dp padding on all sides stays even when both texts are null, so an empty row still
    // takes at least 32.dp of height. spacedBy only adds its 16.dp gap between two buttons that
    // are both shown.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null text removes the primary button entirely. A null style is still passed on, and
        // the color defaults then fall back to palette colors.
        primaryButtonText?.let {
            EditorialPrimaryButton(
                editorialText = it,
                buttonStyle = primaryButtonStyle,
                onPrimaryButtonClick = onPrimaryButtonClick,
            )
        }

        // The secondary button follows the same rule on its own. With only the secondary text set,
        // it takes the row's start position.
        secondaryButtonText?.let {
            EditorialSecondaryButton(
                it,
                secondaryButtonStyle,
                onSecondaryButtonClick
            )
        }
    }
}
