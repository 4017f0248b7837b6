/*
 * Renders the home screen's search bar as a full-width, 48dp-tall pill with a search icon, a fixed
 * hint string and a barcode button, lifted by a custom drop shadow. The public entry point unwraps
 * a possibly null HomeSearchBarComponent into two nullable strings, and a private overload lays
 * them out inside padded content. Every tap is reported through one onClick callback as a
 * HomeAction2: the bar's body sends SimpleAction carrying m2HookId, while the barcode button sends
 * BarcodeScanner.
 */
package home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.skiaPaint
import skiacompat.setShadowLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsazo.shop.home.ui.HomeAction2
import app.tooling.adaptiveColor
import app.deals.HomeSearchBarComponent
import app.icons.R as IconsR
import app.strings.R as StringsR
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked

/**
 * A null searchBar still renders the bar, with both m2Id and m2HookId passed on as null.
 */
@Composable
fun HomeSearchBar(
    searchBar: HomeSearchBarComponent?,
    contentPadding: PaddingValues,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    HomeSearchBar(
        m2Id = searchBar?.m2Id,
        m2HookId = searchBar?.m2HookId,
        contentPadding = contentPadding,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
private fun HomeSearchBar(
    m2Id: String?,
    m2HookId: String?,
    contentPadding: PaddingValues,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding is applied before the caller's modifier, so that padding stays outermost and
    // any size or background in modifier sits inside it.
    Column(
        Modifier.padding(contentPadding).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // m2Id arrives as hint and m2HookId as promoCode; the colour is whatever adaptiveColor
        // returns for the surface and surfaceAlternative pair.
        SearchBar(
            hint = m2Id,
            promoCode = m2HookId,
            color = adaptiveColor(AppTheme.colors.surface, AppTheme.colors.surfaceAlternative),
            onClick = onClick,
        )
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun SearchBar(
    hint: String?,
    promoCode: String?,
    color: Color,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    elevation: Dp = 0.dp,
) {
    // hint only feeds fadeIfTracked; the visible text comes from the string resource below, so a
    // null hint still shows the same label.
    Surface(
        modifier = modifier
            .fadeIfTracked(hint)
            .height(48.dp)
            .fillMaxWidth()
            .testTag("home:search_bar")
            .withShadow(offsetY = 5.dp),
        onClick = {
            onClick(HomeAction2.SimpleAction(promoCode))
        },
        shape = shape,
        color = color,
        elevation = elevation,
    ) {
        // The 8dp side inset applies only for the default CircleShape, keeping the icons clear of
        // the rounded ends; any other shape gets no inset.
        Row(
            modifier = Modifier
                .padding(horizontal = if (shape == CircleShape) 8.dp else 0.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 48dp minimum matches the bar's height, giving the search icon a square slot and
            // a standard touch-sized area.
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 48.dp, minHeight = 48.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(IconsR.drawable.ic_search),
                    contentDescription = null,
                    tint = AppTheme.colors.onSurface,
                )
            }
            // weight(1f) lets the hint take all width left between the two 48dp icon slots,
            // pushing the barcode button to the far end.
            Text(
                text = stringResource(StringsR.string.search_hint),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.onSurface,
                ),
                modifier = Modifier.weight(1f).padding(start = 2.dp),
            )
            // This button is the only part of the bar that emits BarcodeScanner.
            IconButton(
                onClick = { onClick(HomeAction2.BarcodeScanner) },
                modifier = Modifier
                    .sizeIn(minWidth = 48.dp, minHeight = 48.dp),
            ) {
                Icon(
                    painter = painterResource(IconsR.drawable.ic_barcode),
                    contentDescription = null,
                )
            }
        }
    }
}

// Draws a rounded rectangle with a soft drop shadow behind the content.
private fun Modifier.withShadow(
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    blurRadius: Dp = 20.dp,
): Modifier =
    this.drawBehind {
        // Draws in drawBehind, so the Surface's own background is painted over this rectangle and
        // only the blurred edge shows around it.
        drawIntoCanvas { canvas ->
            val shadowColor = Color.Black.copy(alpha = 0.1f)
            // The rectangle is painted fully transparent, so the only visible output is the shadow
            // layer, at 10% black.
            val transparentColor = Color.Black.copy(alpha = 0f)
            val paint = Paint()
            paint.skiaPaint.apply {
                this.color = transparentColor.toArgb()
                // Arguments go in as blur radius, x offset, y offset, then colour; with the
                // defaults and offsetY 5dp at density 2, that is 40px blur, 0px across and 10px
                // down.
                this.setShadowLayer(
                    blurRadius.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor.toArgb(),
                )
            }
            // The corner radius reuses blurRadius (20dp by default), not the Surface's shape, and
            // the rectangle covers the composable's full measured size.
            canvas.drawRoundRect(
                0f,
                0f,
                this.size.width,
                this.size.height,
                blurRadius.toPx(),
                blurRadius.toPx(),
                paint,
            )
        }
    }
