/*
 * Lists the FAQ topics as settings rows under a top bar with a back button, and a tap hands the
 * tapped topic to onClick.
 */
package hk

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.detail.compose.BackButton
import faq.FaqViewData
import settings.SettingsItem
import settings.SettingsItemDivider
import topbar.TopBarLayout

/** The FAQ's topics under its title; a tap opens the topic's page. */
@Composable
fun FaqScreen(
    items: List<FaqViewData.Topic>,
    title: String,
    onClick: (FaqViewData.Topic) -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold {
        TopBarLayout(title = title, navigationIcon = { BackButton(onClick = onBackClick) }) {
            // The divider goes before every row except the first, so n topics get n − 1 dividers.
            items.forEachIndexed { index, item ->
                if (index > 0) SettingsItemDivider()
                // Titles wrap to at most two lines.
                SettingsItem(title = item.title, onClick = { onClick(item) }, maxLines = 2)
            }
        }
    }
}
