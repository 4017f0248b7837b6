/*
 * Builds the Retrofit implementation of SpecificationsService from a Retrofit instance the caller
 * configures.
 */
package specifications

import retrofit2.Retrofit

interface SpecificationsServices {
    companion object ServiceFactory {
        fun createService(retrofit: Retrofit): SpecificationsService {
            return retrofit.create(SpecificationsService::class.java)
        }
    }
}
