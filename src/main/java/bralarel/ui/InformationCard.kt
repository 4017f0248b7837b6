/*
 * Renders one article as a vertical card: an optional rounded, cropped image, then title, body and
 * an optional full-width link row. Clicking the link passes the link's absolute URL to the
 * caller's onClick, so what happens next is decided outside the card.
 */
package bralarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import articles.ArticleItem
import app.link.Link
import app.theme.AppTheme
import app.theme.Palette as Colors
import coil.compose.AsyncImage
import resources.R

@Composable fun InformationCard(data: ArticleItem, aspectRatio: Float, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The image block, including its 16dp spacer, is skipped when the article has no image;
        // inside run, url and title are read from the image.
        data.image?.run {
            val error = painterResource(R.drawable.image_placeholder)
            // The placeholder is only shown in previews
            val placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null
            // aspectRatio derives the image height from the width the caller gives, and the clip
            // makes the cropped image follow 8dp rounded corners.
            AsyncImage(url, title, Modifier.aspectRatio(aspectRatio).clip(RoundedCornerShape(8.dp)), placeholder, error, contentScale = ContentScale.Crop)
            Spacer(Modifier.height(16.dp))
        }
        Text(data.title, style = AppTheme.typography.headline.copy(color = Colors.black))
        Spacer(Modifier.height(4.dp))
        Text(data.body, style = AppTheme.typography.body.copy(color = Colors.black))
        Spacer(Modifier.height(16.dp))
        // The row is drawn only when both the link and its title are non-null; padding comes after
        // clickable, so the 4dp vertical padding is part of the touch area.
        data.link?.let { link -> link.title?.let { Link(it, Modifier.fillMaxWidth().clickable { onClick(link.absoluteUrl) }.padding(vertical = 4.dp), AppTheme.colors.primary) }}
    }
}
