/*
 * Builds the ad tile from the shared banner. The column's clickable covers the banner and the
 * caption together, and the caption sits outside the banner's coloured area.
 */
package advertisement2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.evsazo.shop.R

/**
 * A tappable advertisement card: [Advertisement2Card] showing [title], [text], [categoryLabel] and
 * [data] on [color], with the sponsored caption below it when [withSponsorLabel].
 */
@Composable
fun AdvertisementCard(
    title: String,
    text: String,
    categoryLabel: String?,
    data: Drawable?,
    color: Color,
    withSponsorLabel: Boolean,
    onClick: () -> Unit,
    onDsaLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        // onShown is empty, so the banner's first-appearance effect reports nothing for this card;
        // text becomes the subtitle and categoryLabel the disclaimer, which the banner draws only
        // when non-null.
        Advertisement2Card(
            title = title,
            subtitle = text,
            disclaimer = categoryLabel,
            icon = data,
            backgroundColor = color,
            onShown = {},
        )
        if (withSponsorLabel) {
            Text(text = stringResource(R.string.pdp_sponsored_dsa_caption), style = AppTheme.typography.caption)
        }
    }
}
