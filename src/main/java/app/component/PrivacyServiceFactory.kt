/*
 * Creates GDPR services. One is a Retrofit-backed GdprService, and the other wraps that service in
 * an AppsFlyerGdprSubmitter together with this device's AppsFlyer UID.
 */
package app.component

import android.content.Context
import app.coroutines.AppsFlyerGdprSubmitter
import app.coroutines.GdprService
import app.coroutines.SuspendProvider
import com.appsflyer.AppsFlyerLib
import com.evsazo.shop.privacy.data.client.AppsFlyerIdentityRequest
import retrofit2.Retrofit

abstract class PrivacyServiceFactory {

    companion object {
        fun createGdprService(defaultGdprService: GdprService, context: Context): SuspendProvider {
            // Reads the UID from the AppsFlyer SDK singleton each time it is called.
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            return AppsFlyerGdprSubmitter(
                defaultGdprService,
                AppsFlyerIdentityRequest(identityValue = appsFlyerUID),
            )
        }

        fun createDefaultGdprService(retrofit: Retrofit): GdprService {
            return GdprService.create(retrofit)
        }
    }
}
