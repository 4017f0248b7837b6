/*
 * Shows a centred login prompt: a title, a message in the secondary text colour, and a full-width
 * button. Pressing the button calls onLoginClick, so the caller owns the login action. This
 * composable keeps no state and reads all its strings from resources, so the texts follow the
 * device locale.
 */
package wishlist.overview.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import app.theme.AppTheme
import app.ui.components.AppTextButton

@Composable
fun WishListLogin(
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.wishlist_login_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium
        )
        // The 8dp top padding separates the message from the title. The message uses a copy of
        // bodyMedium with only its colour changed, so size and weight stay those of the theme.
        Text(
            text = stringResource(R.string.wishlist_login_message),
            modifier = Modifier.padding(
                top = 8.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.textSecondary)
        )
        // The 16dp gap sets the button apart from the text above it. The button fills the column
        // width.
        AppTextButton(
            text = stringResource(R.string.login),
            onClick = onLoginClick,
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .fillMaxWidth()
        )
    }
}
