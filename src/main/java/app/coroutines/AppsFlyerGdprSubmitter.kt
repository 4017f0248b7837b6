/*
 * Sends a right-to-be-forgotten request through GdprService when execute runs, wrapping the
 * AppsFlyer identity, but only when its identity value is neither null nor empty.
 */
package app.coroutines

import com.evsazo.shop.privacy.data.client.AppsFlyerIdentityRequest
import com.evsazo.shop.privacy.data.client.DefaultGdprRequest

internal class AppsFlyerGdprSubmitter(
    private val gdprService: GdprService,
    private val appsFlyerIdentity: AppsFlyerIdentityRequest,
) : SuspendProvider {

    override suspend fun execute() {
        // A null or empty identity value makes execute return without any network call.
        if (appsFlyerIdentity.identityValue.isNullOrEmpty().not()) {
            gdprService.sendRightToBeForgotten(DefaultGdprRequest(appsFlyerIdentity))
        }
    }
}
