package launcher

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Where the launch screen goes next: the intents that open the main shell or the first-run
 * onboarding. The caller adds the launch intent's action, data and extras.
 */
class BottomSheetUi @Inject constructor() {

    // Named by class name: both activities are still out of the build (README, "The start").
    fun toMain(context: Context): Intent = Intent().setClassName(context, MAIN_ACTIVITY)

    fun toOnboarding(context: Context): Intent = Intent().setClassName(context, ONBOARDING_ACTIVITY)

    private companion object {
        const val MAIN_ACTIVITY = "com.evsazo.shop.main.ui.MainActivity"
        const val ONBOARDING_ACTIVITY = "com.evsazo.shop.onboarding.ui.OnboardingActivity"
    }
}
