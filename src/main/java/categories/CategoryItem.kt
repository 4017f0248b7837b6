/*
 * Draws one list row with a 40 dp image followed by a title. The row is tappable across its full
 * width and the image is loaded asynchronously from a URL.
 */
package categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import coil.compose.AsyncImage

/**
 * One category of a list: its image and title; a tap runs [onClick].
 */
@Composable
fun CategoryItem(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
) {
    // The row is at least 56 dp tall but grows with a wrapping title. Because clickable precedes
    // padding, the padded edges also take the tap and show the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is fixed at 40 dp square whatever its source size. It has no content
        // description, so accessibility services read only the title.
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
        // The 16 dp start padding is the gap between image and title; the title keeps the body
        // style of the theme.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            style = AppTheme.typography.body,
        )
    }
}
