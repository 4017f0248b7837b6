package launcher

import android.content.Context
import android.content.Intent
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.onboarding.ui.OnboardingActivity
import javax.inject.Inject

/**
 * Where the launch screen goes next: the intents that open the main shell or the first-run
 * onboarding. The caller adds the launch intent's action, data and extras.
 */
class BottomSheetUi @Inject constructor() {

    // The main shell, and the first-run onboarding.
    fun toMain(context: Context): Intent = Intent(context, MainActivity::class.java)

    fun toOnboarding(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
}
