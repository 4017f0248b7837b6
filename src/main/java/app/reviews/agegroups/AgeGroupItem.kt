/*
 * Draws one tappable age group row. The label fills the free width, and a selected row gets a
 * merged text style and a trailing tick icon with a spoken description.
 */
package app.reviews.agegroups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.R as IconsR
import app.reviews.R
import app.theme.AppTheme
import app.ui.components.PainterIcon2
import app.ui.components.ToComposable

@Composable
fun AgeGroupItem(
    ageGroup: String,
    selected: Boolean,
    onClick: (String) -> Unit,
) {
    // The whole row is the click target and is at least 80dp tall. Its text and icon merge into
    // one accessibility node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .clickable { onClick(ageGroup) }
            .semantics(mergeDescendants = true) {},
    ) {
        val typography = AppTheme.typography
        val normalStyle = typography.body
        // Weight 1f lets the label take all the width left after the icon, which keeps the tick at
        // the row's end.
        Text(
            text = ageGroup,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Start,
            // The selected entry is drawn with the display style merged over the normal one
            style = if (selected) normalStyle.merge(typography.buttonMedium) else normalStyle,
        )
        // The tick and its checked description exist only for the selected row, so unselected rows
        // announce just their label.
        if (selected) {
            val contentDescription = stringResource(R.string.checked)
            val painter = painterResource(IconsR.drawable.tick)
            PainterIcon2(painter, contentDescription).ToComposable(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 24.dp),
            )
        }
    }
}
