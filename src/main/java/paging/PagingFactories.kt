/*
 * Returns an r_2 built around a lambda that calls the ScreenContent's create with 10 and the given
 * provider.
 */
package paging

import pagerequest.M2PageRequestDataProvider
import pagingsource.ScreenContent
import app.scoped.r_2

abstract class PagingFactories {
    companion object Factory {
        fun createPager(
            pagingSourceFactory: ScreenContent,
            m2PageRequestDataProvider: M2PageRequestDataProvider,
        ): r_2 = r_2 {
            pagingSourceFactory.create(10, m2PageRequestDataProvider)
        }
    }
}
