/*
 * Shows a themed maintenance screen backed by an activity-scoped MaintenanceViewModel, and closes
 * once that view model's navigationEvents emits. On each event it first calls exitMaintenance on
 * the injected ScreenContent and then finishes the activity; createIntent builds the explicit
 * intent that opens it.
 */
package com.evsazo.shop.maintenance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import app.maintenance.MaintenanceViewModel
import app.maintenance.ScreenContent
import screen.MaintenanceScreen
import app.theme.ThemedContainer

class MaintenanceActivity : Hilt_MaintenanceActivity() {

  @Inject
  lateinit var maintenanceRouter: ScreenContent

  private val viewModel: MaintenanceViewModel by viewModels()

  private fun leaveMaintenance() {
    maintenanceRouter.exitMaintenance()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      ThemedContainer {
        MaintenanceScreen(viewModel)
      }
    }

    // The view model signals when maintenance is over and the screen can close.
    viewModel.navigationEvents.observe(this) {
      // The event's value is ignored, so any emission ends maintenance.
      leaveMaintenance()
    }
  }

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, MaintenanceActivity::class.java)
    }
  }
}
