/*
 * Forwards both loads unchanged to the wrapped CachedPageSource and returns its results as they
 * are.
 */
package app.page.data

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

internal class PageDataSourceImpl(private val repository: CachedPageSource) : RemotePageSource {
    override suspend fun load(): Any? {
        return this.repository.load()
    }

    override suspend fun loadPage(m2PageRequest: M2PageRequest, pav: Int, i: Int): Any? {
        return this.repository.loadPage(m2PageRequest, pav, i)
    }
}
