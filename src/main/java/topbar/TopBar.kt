/*
 * Lays out a top bar as a column: a row with a start slot, a weighted text column and an end slot
 * for actions, then an optional divider. The text column takes whatever width the two slots leave,
 * so a centred title is centred in that space, not across the whole bar. No state is kept; each
 * look comes from the parameters and AppTheme.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The app's top bar: a navigation icon at the start, the title (and an optional subtitle) in the
 * middle, centred or after the icon, and actions at the end. A collapsable bar shows the title at
 * the expanded size. TopBarLayout draws it under its scrolling titles.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    titleString: String? = null,
    centerTitle: Boolean = true,
    collapsable: Boolean = false,
    showNavigationIcon: Boolean = true,
    showDivider: Boolean = false,
    backgroundColor: Color = AppTheme.colors.background,
    containerColor: Color = backgroundColor,
    elevation: Dp = 0.dp,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val dimensions = AppTheme.dimensions
    // Shadow comes before background so the elevation is drawn outside the container colour; the
    // divider sits inside it.
    Column(modifier.fillMaxWidth().shadow(elevation).background(containerColor)) {
        // The row grows past toolbarHeight for a title plus subtitle rather than clipping them.
        Row(
            Modifier.fillMaxWidth().heightIn(min = dimensions.toolbarHeight).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Nothing is drawn here without both the flag and a supplied icon; there is no default
            // back icon.
            if (showNavigationIcon) navigationIcon?.invoke()
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // titleString wins when both are set; with neither, only the subtitle shows.
                val text = titleString ?: title
                if (text != null) {
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.title,
                        fontSize = if (collapsable) dimensions.toolbarTitleExpanded else dimensions.toolbarTitle,
                        textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.caption,
                        textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // Actions take their own width; with an icon of 48dp and no actions, a centred title
            // sits 24dp right of the bar's middle.
            Row(verticalAlignment = Alignment.CenterVertically, content = actions)
        }
        if (showDivider) Divider(color = AppTheme.colors.divider)
    }
}
