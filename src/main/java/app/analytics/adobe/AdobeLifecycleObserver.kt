package app.analytics.adobe

import androidx.lifecycle.i_2
import androidx.lifecycle.y_2
import com.adobe.marketing.mobile.MobileCore

/**
 * Register with a lifecycle owner; its b1 and l1 callbacks call MobileCore.
 */
class AdobeLifecycleObserver : i_2 {
    override fun b1(owner: y_2) {
        MobileCore.i(null)
    }

    override fun l1(owner: y_2) {
        MobileCore.h()
    }
}
