package app.analytics.adobe

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.adobe.marketing.mobile.MobileCore

/**
 * Register with a lifecycle owner; its b1 and l1 callbacks call MobileCore.
 */
class AdobeLifecycleObserver : DefaultLifecycleObserver {
    override fun b1(owner: Lifecycle) {
        MobileCore.i(null)
    }

    override fun l1(owner: Lifecycle) {
        MobileCore.h()
    }
}
