/*
 * Builds the theme API implementation from a given Retrofit instance.
 */
package app.theme

import retrofit2.Retrofit

abstract class ThemeServiceProvider {
    companion object {
        fun createService(retrofit: Retrofit): ThemeApi =
            retrofit.create(ThemeApi::class.java)
    }
}
