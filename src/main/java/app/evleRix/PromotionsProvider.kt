/*
 * Forwards a load from a remote page source and returns the result untyped.
 */
package app.evleRix

import app.page.data.RemotePageSource

class PromotionsProvider(
    private val getPromotionsInteractor: RemotePageSource,
) {
    suspend fun getPromotions(): Any? {
        return getPromotionsInteractor.load()
    }
}
