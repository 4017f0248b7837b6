package app.simple.home

import app.priratro.client.PageLoader
import retrofit2.Retrofit

/**
 * The PageLoaderFactory class which creates a PageLoader instance.
 * This class is responsible for creating a PageLoader instance which is used to load pages.
 *
 * @constructor Creates a new instance of PageLoaderFactory.
 */
internal class PageLoaderFactory {

    /**
     * Creates a PageLoader instance using the provided Retrofit instance.
     *
     * @param retrofit The Retrofit instance used to create the PageLoader instance.
     * @return The created PageLoader instance.
     */
    fun createPageLoader(retrofit: Retrofit): PageLoader {
        // Each call builds a new service proxy, source and loader. Nothing is cached between
        // calls.
        val retrofitService = retrofit.create(HomeRetrofitService::class.java)
        val source = HomePageSource(retrofitService)
        return PageLoader(source)
    }
}
