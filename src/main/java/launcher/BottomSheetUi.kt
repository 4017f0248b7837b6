package launcher

import android.content.Context
import android.content.Intent
import com.evsazo.shop.onboarding.ui.OnboardingActivity
import javax.inject.Inject

/**
 * Where the launch screen goes next: the intents that open the main shell or the first-run
 * onboarding. The caller adds the launch intent's action, data and extras.
 */
class BottomSheetUi @Inject constructor() {

    // MainActivity is named by class name while it is out of the build (README, "The start").
    fun toMain(context: Context): Intent = Intent().setClassName(context, MAIN_ACTIVITY)

    fun toOnboarding(context: Context): Intent = Intent(context, OnboardingActivity::class.java)

    private companion object {
        const val MAIN_ACTIVITY = "com.evsazo.shop.main.ui.MainActivity"
    }
}
