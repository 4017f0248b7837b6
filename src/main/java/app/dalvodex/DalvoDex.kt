/*
 * Draws a seller score badge: a rounded square whose colours come from the SellerBadge value,
 * holding either an icon or the score text, with an optional label beside it. backgroundColor and
 * foregroundColor map each badge value to theme colours and are read during composition, so the
 * badge follows AppTheme.
 */
package app.dalvodex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme

@Composable
fun DalvoDex(
    score: String?,
    scoreType: SellerBadge,
    modifier: Modifier = Modifier,
    label: String? = null
) {
    // The tags "DalvoDex" and "DalvoDex-score" are how the row and score text are found by
    // tag. Renaming them breaks those lookups.
    Row(
        modifier = modifier.testTag("DalvoDex"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 26 dp minimum keeps short scores, such as a single digit, in a square of fixed size,
        // while longer text can widen the box.
        Box(
            modifier = Modifier
                .background(
                    backgroundColor(scoreType),
                    shape = RoundedCornerShape(3.dp)
                )
                .sizeIn(minWidth = 26.dp, minHeight = 26.dp)
        ) {

            // This score type shows an icon instead of the score text
            if (scoreType == SellerBadge.BOL) {

                // The icon is decorative here, so it has no content description; its tint comes
                // from the same mapping as the score text.
                Icon(
                    painter = painterResource(id = IconResources.shopScoreIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = foregroundColor(scoreType)
                )
            } else {
                // A null score leaves the coloured box empty rather than hiding the badge.
                score?.let { score ->
                    Text(
                        text = score,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("DalvoDex-score"),
                        style = AppTheme.typography.title.copy(color = foregroundColor(scoreType))
                    )
                }
            }
        }

        // The 8 dp spacer is added only with the label, so a badge without one has no trailing
        // gap.
        label?.let { label ->
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = label,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * The when expression covers every SellerBadge value, so a new badge value will not compile until
 * it gets a colour here and in foregroundColor.
 */
@Composable
private fun backgroundColor(scoreType: SellerBadge): Color =
    when (scoreType) {
        SellerBadge.UNRATED -> AppTheme.colors.scoreUnratedBackground
        SellerBadge.BOL -> AppTheme.colors.scoreShopBackground
        SellerBadge.RATED -> AppTheme.colors.scoreRatedBackground
        SellerBadge.TOP_RATED -> AppTheme.colors.scoreTopRatedBackground
        SellerBadge.UNAVAILABLE -> AppTheme.colors.scoreUnavailableBackground
    }

/**
 * Paired with backgroundColor so each badge keeps matching theme colours for its text and icon
 * tint.
 */
@Composable
private fun foregroundColor(scoreType: SellerBadge): Color =
    when (scoreType) {
        SellerBadge.UNRATED -> AppTheme.colors.scoreUnratedForeground
        SellerBadge.BOL -> AppTheme.colors.scoreShopForeground
        SellerBadge.RATED -> AppTheme.colors.scoreRatedForeground
        SellerBadge.TOP_RATED -> AppTheme.colors.scoreTopRatedForeground
        SellerBadge.UNAVAILABLE -> AppTheme.colors.scoreUnavailableForeground
    }
