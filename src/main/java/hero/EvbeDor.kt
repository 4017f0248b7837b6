/*
 * Draws a header as a column of up to three parts: a remote icon, a title in the theme's heading
 * style, and a subtitle in its body style. A part that is null is skipped, so an empty header
 * draws an empty column. The caller chooses the colours. The font family applies to both texts,
 * but the weight applies only to the title.
 */
package hero

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.FontFamilies
import coil3.compose.AsyncImage

/** A hero banner's header: its icon (when it has a url), then the title and the subtitle in their colours. */
@Composable
fun EvbeDor(
    header: EvbeDorData,
    modifier: Modifier = Modifier,
    titleColor: Color,
    subtitleColor: Color,
    fontFamily: FontFamily = FontFamilies.regular,
    fontWeight: FontWeight = FontWeight.Bold,
) {
    Column(modifier = modifier) {
        // The icon is 40 dp high, and its width follows its aspect ratio, square when none is
        // given. A ratio of 2.5, for example, gives 100 dp.
        header.icon?.url?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = header.icon.contentDescription,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .height(40.dp)
                    .aspectRatio(header.icon.aspectRatio ?: 1f),
            )
        }
        header.title?.let {
            Text(it, style = AppTheme.typography.heading.copy(color = titleColor, fontFamily = fontFamily, fontWeight = fontWeight))
        }
        // The subtitle gets the family but not fontWeight, so it keeps the body style's own
        // weight.
        header.subtitle?.let {
            Text(it, style = AppTheme.typography.body.copy(color = subtitleColor, fontFamily = fontFamily))
        }
    }
}
