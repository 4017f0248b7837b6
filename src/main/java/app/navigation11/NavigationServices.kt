/*
 * Builds the NavigationApi implementation from a configured Retrofit instance.
 */
package app.navigation11

import retrofit2.Retrofit

abstract class NavigationServices {

    companion object {
        fun createService(retrofit: Retrofit): NavigationApi {
            return retrofit.create(NavigationApi::class.java)
        }
    }

}
