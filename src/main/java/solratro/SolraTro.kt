/*
 * Renders an optional title above a horizontally scrolling row of circular brand logos from
 * SolraTroData, and reports taps through onClick with the tapped brand's position. The title and
 * carousel get the same contentPadding, so their leading edges line up. Item width and spacing
 * come from data as dp values, and each logo loads asynchronously from its URL.
 */
package solratro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import brand2.SolraTroData
import app.carousel2.BolCarousel as Carousel
import coil3.compose.AsyncImage
import resources.R
import surface.ThemedSurface
import app.compose.tooling.Text
import app.theme.Palette as Colors

/**
 * The opt-in is required because the Material Surface overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SolraTro(
    data: SolraTroData,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp),
    onClick: (index: Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With a null title nothing is emitted, and spacedBy adds gaps only between children, so
        // the carousel then starts flush at the top.
        data.title?.let {
            Text(
                modifier = Modifier.padding(contentPadding),
                state = it
            )
        }

        // contentPadding goes to the carousel rather than a modifier, so the first and last items
        // are inset but can still scroll under the edges.
        Carousel(
            reverseLayout = false,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(data.itemSpacing.dp),
        ) {
            // The index is the brand's position in data.brands, so tapping the third logo calls
            // onClick(2).
            itemsIndexed(data.brands) { index, brand ->
                ThemedSurface(color = Colors.black) {
                    // CircleShape clips the white surface, and with it the logo, to a circle.
                    Surface(
                        onClick = { onClick(index) },
                        modifier = Modifier.width(data.itemWidth.dp),
                        shape = CircleShape,
                        color = Colors.white,
                    ) {
                        // ContentScale.Inside only shrinks large logos and never enlarges small
                        // ones.
                        AsyncImage(
                            model = brand.url,
                            contentDescription = brand.contentDescription,
                            contentScale = ContentScale.Inside,
                            error = painterResource(R.drawable.logo_placeholder),
                            // The placeholder is only shown in previews
                            placeholder = if (LocalInspectionMode.current) {
                                painterResource(R.drawable.logo_placeholder)
                            } else {
                                // At runtime there is no loading image, but a failed load still
                                // shows the placeholder through error.
                                null
                            },
                            modifier = Modifier.padding(14.dp),
                            colorFilter = ColorFilter.tint(Colors.white, BlendMode.Multiply),
                        )
                    }
                }
            }
        }
    }
}
