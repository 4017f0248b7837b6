/*
 * Draws a full-width tappable block. It stacks a one-line title row, an optional paragraph and
 * optional caller content in a padded column. The caller's modifier and both click handlers go on
 * the outer Box, and the padding goes on the inner Column, so the padded area is part of the touch
 * target. The trailing icon appears only when onClick is given. Test tags mark the block, title,
 * icon and paragraph so UI tests can find them.
 */
package section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.tooling.clickable
import app.tooling.longClickable
import resources.IconResources

@Composable
fun Section(
    state: SectionState,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Click modifiers come after fillMaxWidth, so they cover the full width, not just the content.
    Box(
        modifier = modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .longClickable(onLongClick = onLongClick)
            .testTag("Section")
    ) {
        Column(
            modifier = Modifier.padding(padding)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the title all width the icon leaves, keeping the icon at the
                // row's end. With maxLines = 1 and no overflow set, long titles are clipped.
                Text(
                    modifier = Modifier.weight(1F).testTag("Section-title"),
                    text = state.title,
                    maxLines = 1,
                    style = AppTheme.typography.title
                )

                // The icon is tied to onClick only, so a block with just onLongClick shows no
                // icon.
                if (onClick != null) {
                    Icon(
                        painter = painterResource(IconResources.sectionIcon),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp).testTag("Section-icon"),
                        tint = AppTheme.colors.icon
                    )
                }
            }

            // The smart cast holds because paragraph is a val. Its text gets a 12dp gap under the
            // title and is cut with an ellipsis at its own maxLines.
            if (state.paragraph != null) {
                Text(
                    modifier = Modifier.padding(top = 12.dp).testTag("Section-paragraph"),
                    text = state.paragraph.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = state.paragraph.maxLines,
                    style = AppTheme.typography.body
                )
            }

            // Caller content goes last, inside the same padding. When it is null, nothing is
            // added.
            content?.invoke()
        }
    }
}
