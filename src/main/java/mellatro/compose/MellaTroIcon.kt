/*
 * Draws an optional round remote image inside a coloured ring, with a 16 dp gap above it. A null
 * or empty url draws neither the image nor the gap.
 */
package mellatro.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The hero's round icon under its header, ringed in [color]; nothing is drawn without an icon.
 */
@Composable
fun MellaTroIcon(
    url: String?,
    color: Color,
) {
    // The check comes before the Spacer, so a missing icon leaves no empty 16 dp gap behind.
    if (url.isNullOrEmpty()) return
    Spacer(modifier = Modifier.height(16.dp))
    // Padding comes before size, so the 56 dp circle sits 16 dp in from each side. The border
    // follows the clip with the same CircleShape, so the 1 dp ring traces the clipped edge.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .size(56.dp)
            .clip(CircleShape)
            .border(1.dp, color, CircleShape),
    )
}
