package ak

import android.webkit.CookieManager
import javax.inject.Inject

/**
 * The WebView cookie store. Some devices have no WebView (being updated, or disabled), and then
 * CookieManager.getInstance() throws; callers check isAvailable() first.
 */
class CookieManagerProvider @Inject constructor() {

    fun isAvailable(): Boolean = runCatching { CookieManager.getInstance() }.isSuccess

    fun cookieManager(): CookieManager = CookieManager.getInstance()
}
