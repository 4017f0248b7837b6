/*
 * Draws loading placeholders shaped like the content they stand in for, each block painted with
 * shimmerBrush. DsaShimmer stacks two rows 24dp apart. The first row has a 24dp square beside a
 * 12-line text block; the second has a 24dp square beside two title/value bar pairs of fixed
 * widths. TextBlockShimmer lays out lines whose height comes from its width argument and whose
 * widths cycle through ProductHistoryMapper.fractions.
 */
package dsa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shimmer.shimmerBrush

@Composable
fun DsaShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The 4dp top padding matches the padding on the text block beside it, so their top
            // edges line up.
            Spacer(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(24.dp)
                    .background(brush = shimmerBrush())
            )
            // TextBlockShimmer uses width as the line height, so this block is 12 lines of 14dp
            // with 2dp gaps: 12×14 + 11×2 = 190dp tall.
            TextBlockShimmer(
                modifier = Modifier.padding(top = 4.dp),
                width = 14.dp,
                lineCount = 12
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Spacer(
                modifier = Modifier
                    .size(24.dp)
                    .background(brush = shimmerBrush())
            )
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                DsaTitleValueShimmer(
                    titleWidth = 140.dp,
                    valueWidth = 210.dp
                )
                DsaTitleValueShimmer(
                    titleWidth = 120.dp,
                    valueWidth = 150.dp
                )
            }
        }
    }
}

/**
 * Stacks two 20dp-high bars 4dp apart, making each pair 44dp tall. For example, the first call
 * draws a 140dp title bar over a 210dp value bar.
 */
@Composable
private fun DsaTitleValueShimmer(
    titleWidth: Dp,
    valueWidth: Dp,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Spacer(
            modifier = Modifier
                .height(20.dp)
                .width(titleWidth)
                .background(
                    brush = shimmerBrush()
                )
        )
        Spacer(
            modifier = Modifier
                .height(20.dp)
                .width(valueWidth)
                .background(
                    brush = shimmerBrush()
                )
        )
    }
}

@Composable
fun TextBlockShimmer(
    width: Dp,
    modifier: Modifier = Modifier,
    lineCount: Int = 8
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // If lineCount is zero or negative, nothing is drawn and the column is empty. The modulo
        // cycles the fractions, so once index reaches the list size the pattern restarts from the
        // first entry; this requires a non-empty list.
        repeat(lineCount) { index ->
            val fraction = ProductHistoryMapper.fractions[index % ProductHistoryMapper.fractions.size]
            // Height is taken from width, while each line's horizontal extent is the chosen
            // fraction of the available width.
            Spacer(
                modifier = Modifier
                    .height(width)
                    .fillMaxWidth(fraction = fraction)
                    .background(
                        brush = shimmerBrush()
                    )
            )
        }
    }
}
