/*
 * Draws an endorsement's label text followed by a light gray icon, centered horizontally in one
 * row with 8dp between them. The fixed 16dp/12dp padding comes before the caller's modifier, so
 * anything the caller adds, such as a background or size, applies inside that padding.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme
import basket.Endorsement

@Composable
fun BasketEndorsementLabel(
    data: Endorsement,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        Text(
            text = data.label,
            style = AppTheme.typography.label
        )
        // The null content description marks the icon as decorative, so accessibility services
        // read only the label.
        Icon(
            painter = painterResource(IconResources.ENDORSEMENT_ICON),
            contentDescription = null,
            tint = Color.LightGray
        )
    }
}
