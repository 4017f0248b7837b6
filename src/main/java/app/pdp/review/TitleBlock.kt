/*
 * Draws the title block in Compose from a TitleBlockState as a padded column: an optional
 * clickable party label with a chevron, then the title, then a rating row. TitleBlock lays out the
 * column and hands each part to its own composable. The title part tracks whether its text
 * overflowed and, when it did, lays a gradient over the cut-off end.
 */
package app.pdp.review

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons2.chevronRightSmallIcon as ChevronRightSmall
import app.tooling.clickable
import app.tooling.clickable as optionalClickable
import ui.state.TitleBlockState
import ratingbar.RatingBarWithLabel as Rating
import ratingbar.StarSize as RatingBarSize
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked

@Composable
internal fun TitleBlock(state: TitleBlockState) {
    Column(
        modifier = Modifier
            .fadeIfTracked(state.partyState?.m2Id)
            .padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
            )
            .testTag("TitleBlock"),
    ) {
        // There is no party state when the mapper lacked partyId or partyLabel, and in that case
        // the label row is skipped.
        state.partyState?.let {
            TitleBlockPartyLabel(it)
        }
        TitleBlockTitle(state.titleState)

        // Review
        TitleBlockReview(
            state = state.reviewState,
        )

        // The column's padding has no bottom edge, so this 8 dp spacer gives the block its bottom
        // gap.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

@Composable
private fun TitleBlockPartyLabel(
    state: TitleBlockState.PartyState,
) {
    // mergeDescendants makes the text and the chevron read as one element, and the icon's null
    // contentDescription keeps the chevron silent.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clickable(onClick = state.onPartyClick)
            .semantics(mergeDescendants = true) {},
    ) {
        // The text and the chevron use the same party label color from TitleBlockDefaults, wrapped
        // in Color from its ULong value.
        Text(
            text = state.title,
            style = AppTheme.typography.caption1Bold.copy(color = Color(TitleBlockDefaults.INSTANCE.partyLabelColor(currentComposer, 0).toULong())),
        )
        Icon(
            imageVector = ChevronRightSmall,
            contentDescription = null,
            tint = Color(TitleBlockDefaults.INSTANCE.partyLabelColor(currentComposer, 0).toULong()),
            modifier = Modifier.size(18.dp),
        )
    }
}

@Composable
internal fun TitleBlockReview(state: TitleBlockState.ReviewState) {
    state.run {
        // optionalClickable receives the mapper's onClick, which is null when the block has no
        // rating.
        Rating(
            rating = rating,
            count = reviewCount,
            label = ratingLabel,
            modifier = Modifier
                .padding(top = 8.dp)
                .optionalClickable(onClick = onClick)
                .testTag("TitleBlock-ratingBanner"),
            style = RatingBarSize.Medium
        )
    }
}

@SuppressLint("UnnecessaryComposedModifier")
@Composable
private fun TitleBlockTitle(state: TitleBlockState.TitleState) {
    state.run {
        // Keying remember on title resets overflow to false whenever the title changes, so a fade
        // left over from an old title is not kept.
        var overflow by remember(title) { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min),
        ) {
            Text(
                text = title,
                style = AppTheme.typography.titleH2.copy(fontSize = fontSize.sp),
                maxLines = maxLines,
                onTextLayout = { overflow = it.hasVisualOverflow },
                modifier = Modifier.fillMaxWidth()
            )
            // Setting height 32 dp before fillMaxSize keeps the gradient 32 dp tall across the
            // full width. align then pins it to the bottom of the box, and IntrinsicSize.Min ties
            // the box's height to the text's height.
            if (overflow) {
                // Fades out the truncated end of the title
                Spacer(
                    modifier = Modifier
                        .height(32.dp)
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, AppTheme.colors.background)
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/** The title block as the page's component list draws it. */
@Composable
internal fun TitleBlockState.titleBlock() = TitleBlock(this)
