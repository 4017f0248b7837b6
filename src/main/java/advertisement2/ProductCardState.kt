package advertisement2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.markdown.Markdown
import app.theme.AppTheme
import dsa.ui.DsaLabel
import strings.R

/**
 * A display ad of the product list: its image, title, subtitle and disclaimer (markdown, whose
 * links go to [onUrl]) on the ad's colour; [isSelected] adds the DSA "advertisement" stripe. A tap
 * on the card calls [onClick].
 */
@Composable
fun ProductCardState(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    disclaimer: String? = null,
    drawable: Drawable? = null,
    isSelected: Boolean = false,
    color: Color = Color.Transparent,
    onClick: () -> Unit,
    onUrl: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (isSelected) {
            DsaLabel(title = stringResource(R.string.dsa_label))
        }
        drawable?.let {
            AsyncImage(model = it, contentDescription = title, modifier = Modifier.fillMaxWidth())
        }
        Text(text = title, style = AppTheme.typography.title)
        Text(text = subtitle, style = AppTheme.typography.body)
        disclaimer?.let { Markdown(text = it, onLinkClick = onUrl) }
    }
}
