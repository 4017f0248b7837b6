package app.analytics.adobe

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adobe.marketing.mobile.MobileCore

/**
 * Register with a lifecycle owner; its onResume and onPause callbacks call MobileCore.
 */
class AdobeLifecycleObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        MobileCore.lifecycleStart(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        MobileCore.lifecyclePause()
    }
}
