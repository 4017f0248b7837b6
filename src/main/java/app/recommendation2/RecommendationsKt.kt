/*
 * Renders recommendation entries as tappable tiles in a grid, in two looks: a raised card with a
 * wider product image, and a flat surface variant with a title row above it. Each public list
 * composable walks the list in order and wraps each entry's click so the caller gets the entry's
 * position and its state. It then hands the entry to a private tile composable. Every tile adds
 * analytics tracking from the entry's m2Analytics, and only the flat variant also adds impression
 * tracking per tile.
 */
package app.recommendation2

import analytics.trackAnalytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import grid.VerticalGrid
import kotlinx.collections.immutable.PersistentList
import app.theme.Palette
import app.productimage.ProductImage
import app.productimage.ProductImageDefaults
import resources.R
import app.theme.AppTheme
import tracking.trackImpression

/**
 * Draws one card tile, with the title and subtitle on the left and the product image on the right.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Recommendation(
    recommendation: RecommendationState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Setting the height to IntrinsicSize.Max makes the card as tall as its tallest child. This
    // keeps the text column and the image the same height in one row.
    Card(
        onClick = onClick,
        modifier = modifier.trackAnalytics(recommendation.m2Analytics).height(IntrinsicSize.Max),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = RecommendationsDefaults.backgroundColor,
        elevation = 2.dp,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text column takes weight(1f), so it fills the width that the fixed 88dp image
            // and its padding leave over. Long titles then wrap instead of pushing the image out
            // of the card.
            Column(
                modifier = Modifier.weight(1f).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = recommendation.title, style = AppTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = recommendation.subtitle, style = RecommendationsDefaults.subtitleStyle)
            }

            val imageStyle = ProductImageDefaults.imageStyle(Palette.imageBackground)
            val overlayStyle = ProductImageDefaults.overlayStyle(AppTheme.colors.muted)
            // The arguments are positional, so they must stay in ProductImage's parameter order.
            // The second one is the negation of hideExplicitImage, and the fourth is always false.
            ProductImage(
                recommendation.imageUrl,
                !recommendation.hideExplicitImage,
                Modifier
                    .padding(horizontal = 8.dp)
                    .heightIn(min = RecommendationsDefaults.imageMinHeight)
                    .width(88.dp),
                false,
                recommendation.isExplicitContent,
                imageStyle,
                overlayStyle,
            )
        }
    }
}

@Composable
fun Recommendations(
    recommendations: PersistentList<RecommendationState>,
    onClick: (Int, RecommendationState) -> Unit,
    modifier: Modifier = Modifier,
) {
    VerticalGrid(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        columns = RecommendationsDefaults.columns,
    ) {
        // Each tile's lambda captures its own index. For example, tapping the third entry calls
        // onClick(2, entry). Gaps come from the 4dp padding on each tile added to the grid's own
        // 8dp padding.
        recommendations.forEachIndexed { index: Int, recommendation: RecommendationState ->
            Recommendation(recommendation, onClick = {
                onClick(index, recommendation)
            }, modifier = Modifier.padding(4.dp))
        }
    }
}

/**
 * The flat variant of the tile uses a Surface with no elevation set. It has smaller text styles
 * and a 48dp image that is capped by a maximum height instead of a minimum.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SimpleRecommendation(
    recommendation: RecommendationState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(4.dp)
    val color = RecommendationsDefaults.simpleBackgroundColor
    Surface(
        onClick = onClick,
        modifier = modifier.trackAnalytics(recommendation.m2Analytics),
        shape = shape,
        color = color,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(text = recommendation.title, style = RecommendationsDefaults.simpleTitleStyle)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = recommendation.subtitle, style = RecommendationsDefaults.simpleSubtitleStyle)
            }

            // The 4dp content padding insets the image inside its background in this variant only.
            val imageStyle = ProductImageDefaults.imageStyle(
                Palette.simpleImageBackground,
                contentPadding = PaddingValues(4.dp),
            )
            val overlayStyle = ProductImageDefaults.overlayStyle(AppTheme.colors.muted)
            ProductImage(
                recommendation.imageUrl,
                !recommendation.hideExplicitImage,
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .heightIn(max = RecommendationsDefaults.simpleImageMaxHeight)
                    .width(48.dp),
                false,
                recommendation.isExplicitContent,
                imageStyle,
                overlayStyle,
            )
        }
    }
}

@Composable
fun SimpleRecommendations(
    recommendations: PersistentList<RecommendationState>,
    onClick: (Int, RecommendationState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy(8dp) puts the gap between the title row and the grid.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SimpleRecommendationsTitle()
        // Spacing between tiles comes from the grid's spacing parameter here, not from padding on
        // each tile as in Recommendations.
        VerticalGrid(
            columns = RecommendationsDefaults.columns,
            spacing = 8.dp,
        ) {
            // The impression-tracking modifier is passed into the tile as its base modifier. The
            // tile then chains analytics tracking after it, so each tile carries both kinds of
            // tracking.
            recommendations.forEachIndexed {index: Int, recommendation: RecommendationState ->
                SimpleRecommendation(recommendation, onClick = {
                    onClick(index, recommendation)
                }, modifier = Modifier.trackImpression(recommendation.impression))
            }
        }
    }
}

/**
 * Shows the heading string and the subtitle string side by side with 4dp between them. Both texts
 * copy their style and change only the color to the primary content color.
 */
@Composable
private fun SimpleRecommendationsTitle(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.recommendations_title),
            style = AppTheme.textStyles.heading.copy(color = AppTheme.contentColors.primary),
        )
        Text(
            text = stringResource(R.string.recommendations_subtitle),
            style = AppTheme.textStyles.body.copy(color = AppTheme.contentColors.primary),
        )
    }
}
