package app.settings.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import appupdate3.AppUpdateState
import dashboard.selectoverview.SelectOverviewUI

/**
 * Each lambda is created once when the object initializes, so every caller shares the same
 * instance.
 */
object SettingsOverviewScreenLambdas {
    val topBarLambda = @Composable { SettingsOverviewTopBar() }

    // Sample content with an available app update and a no-op click handler
    val scaffoldLambda = @Composable {
        renderContentFor(
            MutableLiveData(),
            false,
            SelectOverviewUI(true, SelectMultipleItemHeader.sampleHeader()),
            MutableLiveData(AppUpdateState.AVAILABLE)
        ) {}
    }
}
