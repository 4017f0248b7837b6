package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The band that parts a page's sections, across its full width. */
@Composable
fun ProductCardSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier.fillMaxWidth().height(8.dp).background(AppTheme.colors.surfaceSecondary))
}
