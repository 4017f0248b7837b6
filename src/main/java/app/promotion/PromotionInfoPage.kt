/*
 * Draws a PromotionInfoPageState as a centered column with title, description, promotion link and
 * terms link in that order. Null fields are skipped, so an all-null state draws an empty column
 * that keeps only its 100dp bottom padding.
 */
package app.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.link.LinkText as LinkTextForState
import app.theme.AppTheme

@Composable
internal fun PromotionInfoPage(
    page: PromotionInfoPageState,
    modifier: Modifier = Modifier
) {
    // spacedBy adds the 12dp only between children that are drawn, so a skipped field leaves no
    // extra gap.
    Column(
        modifier = modifier
            .padding(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        page.title?.also {
            Text(
                text = it,
                style = AppTheme.typography.title
            )
        }

        page.description?.also {
            Text(
                text = it,
                style = AppTheme.typography.body
            )
        }

        page.promotionLink?.also {
            LinkTextForState(it)
        }

        page.termsLink?.also {
            LinkTextForState(it)
        }
    }
}
