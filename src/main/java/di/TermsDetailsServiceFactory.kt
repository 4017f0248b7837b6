/*
 * Builds the TermsDetailsService implementation from a supplied Retrofit instance.
 */
package di

import retrofit2.Retrofit

abstract class TermsDetailsServiceFactory {

    companion object {

        fun createService(retrofit: Retrofit): TermsDetailsService {
            return retrofit.create(TermsDetailsService::class.java)
        }
    }
}
