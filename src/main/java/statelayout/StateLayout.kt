/*
 * Renders a centred column from StateLayoutData: an optional two-layer illustration, the title, an
 * optional description and an optional action button. The illustration appears only for a Custom
 * style. The title tint falls back to the theme's primary text colour.
 */
package statelayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feed.ErrorViewStyle
import app.feed.StateLayoutData
import app.theme.AppTheme
import app.ui.components.AppButton

/**
 * A full-width message (an error or an empty state) with the illustration of its style, its title,
 * description and, when retry is shown, an action button that calls [onRetry].
 */
@Composable
fun StateLayout(
    data: StateLayoutData,
    modifier: Modifier = Modifier,
    showRetry: Boolean = false,
    isError: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    onRetry: (() -> Unit)? = null,
) {
    Column(
        modifier.fillMaxWidth().padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading the style into a local val lets the is-check below smart-cast it to Custom for
        // the resource ids.
        val style = data.style
        if (style is ErrorViewStyle.Custom) {
            // Both images are centred in the Box, and the later 48dp icon is drawn on top of the
            // 96dp shape.
            Box(contentAlignment = Alignment.Center) {
                Image(painterResource(style.componentShapeResId), contentDescription = null, modifier = Modifier.size(96.dp))
                Image(painterResource(style.componentIconResId), contentDescription = null, modifier = Modifier.size(48.dp))
            }
        }
        // takeOrElse keeps data.tint unless it is Color.Unspecified, and only then reads the theme
        // colour.
        Text(
            data.title,
            style = AppTheme.typography.title,
            color = data.tint.takeOrElse { AppTheme.colors.textPrimary },
            textAlign = TextAlign.Center,
        )
        data.description?.let { Text(it, style = AppTheme.typography.body, textAlign = TextAlign.Center) }
        val label = data.actionButtonLabel
        // Either showRetry or isError is enough to show the button, but onRetry and a label are
        // both required. For example, isError = true with a null actionButtonLabel shows no
        // button.
        if ((showRetry || isError) && onRetry != null && label != null) {
            AppButton(onClick = onRetry) { Text(label) }
        }
    }
}
