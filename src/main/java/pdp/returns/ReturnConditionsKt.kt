/*
 * Draws the return-conditions block from a ReturnConditionsState: a row with a returns icon on the
 * left and, on the right, the conditions text above a clickable link, followed by a divider. All
 * content comes from the state, and the link's click handling lives inside state.link. Outer
 * padding is 12dp at the sides and 16dp at the top, with no bottom padding, and the divider's own
 * 16dp top padding sets the gap below.
 */
package pdp.returns

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.link.LinkText as LinkTextForState
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.BorderBrush
import shop.compose.material.Divider as Separator
import resources.R
import ui.state.ReturnConditionsState

@Composable
internal fun ReturnConditionsContent(state: ReturnConditionsState) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is decorative because contentDescription is null. It is 16dp with an 8dp
            // gap to the text, and the -2dp y offset moves it up. Its tint comes from
            // BorderBrush.themedColor given two palette colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_returns),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .size(16.dp)
                        .offset(y = (-2).dp),
                tint =
                    BorderBrush.themedColor(
                        Colors.neutralSecondary,
                        Colors.neutralNeutral900White,
                    ),
            )
            // The inner column holds the text and link so both start after the icon and wrap
            // beside it instead of under it.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = state.text,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body1,
                )
                // The link is rendered from state.link at full width, 12dp below the conditions
                // text.
                LinkTextForState(state.link, modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
            }
        }
        Separator(modifier = Modifier.padding(top = 16.dp))
    }
}
