/*
 * Holds composable lambdas that draw the settings overview top bar and an overview body built from
 * fixed sample state.
 */
package app.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.MutableLiveData
import appupdate3.AppUpdateState
import dashboard.selectoverview.SelectOverviewUI
import overviewscreen.renderContentFor

object SettingsOverviewScreenLambdas {
    val topBarLambda = @Composable { SettingsOverviewTopBarKt.SettingsOverviewTopBar(currentComposer, 0) }

    // Sample content with an available app update and a no-op click handler
    val scaffoldLambda = @Composable {
        // The first MutableLiveData starts with no value, so renderContentFor sees nothing there
        // unless a value is later set.
        renderContentFor(
            MutableLiveData(),
            false,
            SelectOverviewUI(true, sampleHeader()),
            MutableLiveData(AppUpdateState.AVAILABLE)
        ) {}
    }
}
