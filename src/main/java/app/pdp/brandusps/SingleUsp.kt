/*
 * Renders one USP card with an image, a title and a description, choosing a vertical or horizontal
 * layout from the current window width class. Both layouts pass the caller's modifier and the
 * state through SingleUspDefaults.applyStateStyle, and both reuse UspImage and UspContent, so a
 * change to either piece shows up in both layouts. The image loads asynchronously through Coil,
 * with a drawable placeholder in previews and on load errors.
 */
package app.pdp.brandusps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.currentWindowSizeClass
import resources.IconResources
import ui.state.UspState

@Composable
fun SingleUsp(
    state: UspState.Usp,
    modifier: Modifier = Modifier,
) {
    // A null from currentWindowSizeClass() leaves the width class null, which is not Compact, so the
    // side-by-side layout is used.
    val widthSizeClass = currentWindowSizeClass()?.widthSizeClass

    // Compact widths stack the image above the text; wider ones place them side by side.
    if (widthSizeClass == WindowWidthSizeClass.Compact) {
        Usp(
            state = state,
            modifier = modifier,
        )
    } else {
        UspExpanded(
            state = state,
            modifier = modifier,
        )
    }
}

@Composable
fun Usp(
    state: UspState.Usp,
    modifier: Modifier = Modifier,
) {
    // The container styling comes from applyStateStyle, which receives both the caller's modifier
    // and the state, so this Column adds only arrangement and alignment.
    Column(
        modifier = SingleUspDefaults.applyStateStyle(modifier, state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // UspImage fixes a 16:9 aspect ratio, so a 90dp height gives an image 160dp wide (90 × 16
        // / 9).
        UspImage(
            url = state.imageUrl,
            modifier = Modifier.height(90.dp),
        )

        UspContent(
            title = state.title,
            description = state.description,
            modifier = Modifier
                .padding(top = 12.dp),
        )
    }
}

@Composable
private fun UspContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is capped at two lines and ellipsized, so long titles do not push the
        // description down.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = SingleUspDefaults.titleStyle,
        )

        // The description sits 8dp below the title and is cut off with an ellipsis after five
        // lines.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = SingleUspDefaults.descriptionStyle,
        )
    }
}

@Composable
private fun UspExpanded(
    state: UspState.Usp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = SingleUspDefaults.applyStateStyle(modifier, state),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image and the text column share LayoutDefaults' defaultHeight, so their heights
        // match in the row; the image width follows from the 16:9 ratio.
        UspImage(
            url = state.imageUrl,
            modifier = Modifier
                .height(LayoutDefaults.INSTANCE.defaultHeight.dp),
        )

        UspContent(
            title = state.title,
            description = state.description,
            modifier = Modifier
                .height(LayoutDefaults.INSTANCE.defaultHeight.dp)
                .padding(start = 12.dp),
        )
    }
}

@Composable
private fun UspImage(
    url: String?,
    modifier: Modifier = Modifier,
) {
    // Inspection mode is true in Compose previews, and only then is a placeholder painter supplied
    // for Coil to show while loading.
    val inEditMode = LocalInspectionMode.current
    val previewPainter = if (inEditMode) painterResource(IconResources.imagePlaceholder) else null
    // This painter is passed as the error image, so a failed load shows the placeholder drawable.
    val coilPainter = painterResource(IconResources.imagePlaceholder)
    // Clearing semantics and passing a null description keep the image out of the accessibility
    // tree as decoration.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .aspectRatio(16f / 9f)
            .clearAndSetSemantics {},
        placeholder = previewPainter,
        error = coilPainter,
        contentScale = ContentScale.Crop,
    )
}
