package maintenance

import android.app.Activity
import android.content.Intent
import app.maintenance.ScreenContent
import com.evsazo.shop.launch.ui.LaunchActivity

/**
 * Leaves maintenance by starting the app again from its launch screen, which routes to the main
 * shell or onboarding.
 */
class MaintenanceNavigator(private val activity: Activity) : ScreenContent {

    override fun exitMaintenance() {
        activity.startActivity(Intent(activity, LaunchActivity::class.java))
    }
}
