/*
 * Builds an M2 page request for a named page: the loaded installation id fills both the anonymous
 * and client ids, while the hook id and referrer fields come from the optional navigation context
 * and stay null without it.
 */
package app.analytics.page

import client.ClientData
import app.analytics.m2.M2PageRequestDataProvider
import app.coroutines2.SuspendingLoader
import app.navigation6.NavigationContext
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

internal class PageRequestFactory(
  private val installationIdProvider: SuspendingLoader,
  private val pageContext: NavigationContext?
) : M2PageRequestDataProvider {

  override suspend fun createPageRequest(pageName: String): M2PageRequest {
    // A non-String load result throws ClassCastException here.
    val installationId = installationIdProvider.load() as String
    val anonymousId = installationId

    return M2PageRequest(
      clientData = ClientData(
        anonymousId = anonymousId,
        clientId = installationId,
        hookId = pageContext?.m2HookId,
        pageId = pageName
      ),
      referrerResource = pageContext?.referrer?.toUrl,
      referrer = pageContext?.referrer?.referrer
    )
  }
}
