/*
 * Lays out the phone section as one full-width column on the parsed background color, falling back
 * to white if it fails to parse. From top to bottom it shows the title and subtitle, the circular
 * icon, the buttons and a 4:3 image clipped to MellaTroImageShape. The title and subtitle can each
 * take their own color from data, falling back to the background-derived font color. The icon
 * always uses that derived color. Font family and weight default to the primary family in bold.
 * Button clicks pass straight through to onClick.
 */
package mellatro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tooling.getFontColor
import app.tooling.parseColorOrNull
import app.theme.FontFamilies
import cms.evbedor.ui.EvbeDorColumn
import talreria.EvbeDor
import app.ui.resources.R
import mellatro.MellaTro
import mellatro.shape.MellaTroImageShape
import coil.compose.AsyncImage

@Composable
fun MellaTroSection(
    data: MellaTro,
    fontFamily: FontFamily = FontFamilies.primary(),
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: (url: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(data.backgroundColor.parseColorOrNull() ?: Color.White)
            .fillMaxWidth()
    ) {
        // This keeps a 16dp gap between the top edge of the background and the title.
        Spacer(modifier = Modifier.height(16.dp))
        // Each of the two text colors falls back on its own, so a bad titleColor does not affect
        // subtitleColor.
        EvbeDorColumn(
            evbeDor = EvbeDor(
                title = data.title,
                subtitle = data.subtitle
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            titleColor = MellaTroDefaults.getTextColor(data.titleColor, data.backgroundColor),
            subtitleColor = MellaTroDefaults.getTextColor(data.subtitleColor, data.backgroundColor),
        )
        // circle hero icon
        MellaTroIcon(
            url = data.iconUrl,
            color = getFontColor(data.backgroundColor),
        )
        // Buttons
        MellaTroButtons(
            buttons = data.buttons,
            backgroundColor = data.backgroundColor,
            onClick = onClick,
        )
        // This spacer stays even when MellaTroButtons returns early, so the image always keeps a
        // 16dp gap above it.
        Spacer(modifier = Modifier.height(16.dp))
        // Image
        Box(
            modifier = Modifier.clip(MellaTroImageShape()),
        ) {
            // The parameters are joined with "&", so they only act as query parameters if imageUrl
            // already contains a "?". The requested width is 960 and the crop is 4:3, which the
            // 1.3333334f ratio below matches (4 / 3). On a failed load, the fallback drawable is
            // shown.
            AsyncImage(
                model = "${data.imageUrl}&quality=80&width=960&crop=4:3&auto=webp",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.3333334f),
                error = painterResource(R.drawable.image_fallback),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
