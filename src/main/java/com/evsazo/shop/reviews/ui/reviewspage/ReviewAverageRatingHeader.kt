/*
 * Renders a review summary: a large formatted average rating beside a star bar and an optional
 * label, then one horizontal bar per breakdown entry showing that entry's share and count. The
 * public ReviewAverageRatingHeader receives one AverageRatingHeader and hands it to AverageHeader
 * for the top row. It then passes each of its bars, in list order, to RatingHeaderBar. Everything
 * drawn is derived from the input alone; no state is held. The top row and the bars column each
 * merge their children into a single accessibility node.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.scaledDp
import ratingbar.RatingBar
import reviews.AverageRatingHeader
import reviews.RatingBar as RatingBreakdown
import shop.compose.material.AutoSizeText

@Composable
private fun AverageHeader(header: AverageRatingHeader) {
    // Merging descendants makes the number, stars and label one accessibility node, so they are
    // read together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // clearAndSetSemantics drops this text's own semantics, so within the merged row only the
        // star bar and label contribute.
        Text(
            text = header.ratingFormatted,
            modifier = Modifier
                .alignByBaseline()
                .clearAndSetSemantics {},
            style = AppTheme.typography.headlineLarge.copy(fontSize = 48.sp),
        )
        // Both this column and the big number use alignByBaseline, so the row lines them up on
        // their baselines even though the number is much larger.
        Column(
            modifier = Modifier
                .alignByBaseline()
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // rating is converted to Float because RatingBar takes a Float.
            RatingBar(
                rating = header.rating.toFloat(),
                modifier = Modifier.size(scaledDp(20)),
            )
            // When label is null, the column holds only the stars.
            header.label?.let { label ->
                AutoSizeText(
                    text = label,
                    modifier = Modifier.padding(top = 4.dp),
                    minTextSize = 8.sp,
                    maxLines = 1,
                    textStyle = AppTheme.typography.titleSmall.copy(color = AppTheme.colors.secondary),
                )
            }
        }
    }
}

@Composable
private fun RatingHeaderBar(bar: RatingBreakdown, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(bar.labelRes),
            modifier = Modifier.width(80.dp),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bodyMedium,
        )
        // The track is the row's only weighted child, so it takes whatever width remains after the
        // 80dp label and 48dp count.
        Box(
            modifier = Modifier
                .height(8.dp)
                .weight(0.8f)
                .background(color = Colors.track, shape = RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Very small fractions are not drawn at all; small ones only round the start corners
            if (bar.ratio >= 0.02f) {
                // The fill width is the fraction ratio of the track. With a 200dp track and ratio
                // 0.25, it is 50dp with all corners rounded. A ratio of 0.03 gives 6dp, rounded
                // only at the start, and 0.01 draws nothing.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(bar.ratio)
                        .background(
                            color = Colors.fill,
                            shape = if (bar.ratio < 0.05f) {
                                RoundedCornerShape(
                                    topStart = 4.dp,
                                    bottomStart = 4.dp,
                                )
                            } else {
                                RoundedCornerShape(4.dp)
                            },
                        ),
                )
            }
        }
        // The 12dp start padding sits inside the 48dp width, leaving 36dp for the right-aligned
        // count on one line.
        Text(
            text = bar.count.toString(),
            modifier = Modifier
                .width(48.dp)
                .padding(start = 12.dp),
            maxLines = 1,
            textAlign = TextAlign.End,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun ReviewAverageRatingHeader(
    averageRatingHeader: AverageRatingHeader,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding applies to both the average row and the bars below it.
    Column(
        modifier = modifier.padding(start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AverageHeader(averageRatingHeader)

        // Merging makes the whole breakdown one accessibility node, and spacedBy puts 12dp between
        // consecutive bars.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            averageRatingHeader.bars.forEach { bar ->
                RatingHeaderBar(bar)
            }
        }
    }
}
