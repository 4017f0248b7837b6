/*
 * Renders a fixed title beside a horizontally scrolling row of sort buttons. Each option becomes a
 * button styled by its selected flag. A tap reports an OnSortOption event carrying that option
 * through onClick, so selection changes are left to the caller, which supplies the list.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import resources.StringRes
import app.review.model.ReviewSortOption
import app.theme.AppTheme

@Composable
internal fun ReviewsSortOptions(
    sortOptions: List<ReviewSortOption>,
    onClick: (ReviewsPageEvent2) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .background(color = AppTheme.colors.background)
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(StringRes.sort_options_title),
            modifier = Modifier.padding(end = 8.dp),
            style = AppTheme.typography.title
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index is only used to find the last item, so an empty list shows only the title.
            itemsIndexed(sortOptions) { index, sortOption ->
                val text = sortOption.label
                // Selected options get the primary style and the others get the secondary style,
                // so every option the list marks as selected looks selected.
                val style = when {
                    sortOption.selected -> ButtonStyle2.primaryButton()
                    else -> ButtonStyle2.secondaryButton()
                }
                // The button stays enabled for the already selected option, so tapping it sends
                // the same event again.
                AppTextButton(
                    text = text,
                    onClick = { onClick(ReviewsPageEvent2.OnSortOption(sortOption)) },
                    style = style,
                    enabled = true,
                )
                // Adds 16dp after the last button so it does not sit flush with the edge when
                // scrolled to the end, because spacedBy only adds 8dp between items.
                if (index == sortOptions.lastIndex) {
                    // End padding
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}
