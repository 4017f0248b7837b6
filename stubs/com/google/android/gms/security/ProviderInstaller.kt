// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement, an AAR):
// on the JVM the security providers come with the runtime, so there is nothing to install; it
// checks that TLS is available, as an up-to-date provider would give.
package com.google.android.gms.security

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import javax.net.ssl.SSLContext

object ProviderInstaller {

    @JvmStatic
    fun installIfNeeded(context: Context) {
        try {
            SSLContext.getInstance("TLS")
        } catch (e: java.security.NoSuchAlgorithmException) {
            throw GooglePlayServicesNotAvailableException(1)
        }
    }
}
