/*
 * Builds a DsaService implementation from a caller-supplied Retrofit instance.
 */
package dsa

import retrofit2.Retrofit

interface DsaServiceModule {

    companion object {

        fun createService(retrofit: Retrofit): DsaService {
            return retrofit.create(DsaService::class.java)
        }
    }
}
