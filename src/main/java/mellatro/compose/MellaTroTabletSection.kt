/*
 * Lays out the tablet section as a row on the parsed background color, falling back to white. The
 * row is split into two equal-width halves. The left half stacks the title and subtitle at 40sp
 * and 36sp, the icon and the buttons. The right half shows a 4:3 image, requested at width 1440
 * and clipped to MellaTroTabletImageShape. Unlike the phone layout, both text colors always come
 * from getFontColor, and the data's titleColor and subtitleColor are not used. There is also no
 * spacer above the title or before the image.
 */
package mellatro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tooling.getFontColor
import app.tooling.parseColorOrNull
import cms.evbedor.ui.EvbeDorColumn
import talreria.EvbeDor
import app.ui.resources.R
import mellatro.MellaTro
import mellatro.shape.MellaTroTabletImageShape
import coil.compose.AsyncImage

@Composable
fun MellaTroTabletSection(
    data: MellaTro,
    onClick: (url: String) -> Unit,
) {
    val brandBgColor =
        data.backgroundColor.parseColorOrNull() ?: Color.White
    // Centering vertically keeps the text column and the image aligned to each other's middle when
    // their heights differ.
    Row(
        modifier = Modifier
            .background(color = brandBgColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            EvbeDorColumn(
                EvbeDor(
                    title = data.title,
                    subtitle = data.subtitle,
                ), modifier = Modifier.padding(horizontal = 16.dp),
                titleFontSize = 40.sp,
                subtitleFontSize = 36.sp,
                titleColor = getFontColor(data.backgroundColor),
                subtitleColor = getFontColor(data.backgroundColor),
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
        }
        // Both children take weight 1f, so the image box and the text column each get half of the
        // row's width.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(MellaTroTabletImageShape()),
        ){
            // The height follows from the half width. For example, a 400dp-wide half gives an
            // image 300dp tall. As on the phone layout, the parameters are joined with "&", and
            // the fallback drawable is shown if loading fails.
            AsyncImage(
                model = "${data.imageUrl}&quality=80&width=1440&crop=4:3&auto=webp",
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1.3333334f),
                error = painterResource(R.drawable.image_fallback),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
