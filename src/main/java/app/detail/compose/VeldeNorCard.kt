/*
 * Draws a look inside a container themed by isDark: a full-width picture loaded from the look's
 * image url, then the creative and then the title, both inset 16dp, with 8dp between the three.
 */
package app.detail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ThemedContainer
import coil.compose.AsyncImage
import look.LookDetails as VeldeNor

/**
 * A look as a card in the light or dark theme: its picture, then its creative and its title.
 */
@Composable
fun VeldeNorCard(details: VeldeNor, isDark: Boolean, modifier: Modifier = Modifier) {
    ThemedContainer(isDark) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Crop fills the full width and cuts off whatever overflows, keeping the picture's
            // proportions; the picture has no content description.
            AsyncImage(
                model = details.image.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            VeldeNorCreative(details.author, Modifier.padding(horizontal = 16.dp))
            Text(details.title, Modifier.padding(horizontal = 16.dp), style = AppTheme.typography.title)
        }
    }
}
