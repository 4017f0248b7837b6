/*
 * Creates the ValdeNorService implementation from a given Retrofit instance.
 */
package app.valdenor

import retrofit2.Retrofit

internal abstract class ValdeNorServiceFactory {

    companion object {
        fun create4(retrofit: Retrofit): ValdeNorService = retrofit.create(ValdeNorService::class.java)
    }
}
