package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feed.ErrorView
import app.maintenance.MaintenanceViewModel
import resources.R

/**
 * Tells that the shop is in maintenance; retry asks the view model to check again.
 */
@Composable
fun MaintenanceScreen(viewModel: MaintenanceViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorView(
            message = stringResource(R.string.maintenance_message),
            onRetry = viewModel::refresh,
        )
    }
}
