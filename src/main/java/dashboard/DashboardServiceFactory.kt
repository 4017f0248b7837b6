/*
 * Builds the select header service from a Retrofit instance supplied by the caller; the abstract
 * class only holds this companion factory.
 */
package dashboard

import retrofit2.Retrofit

public abstract class DashboardServiceFactory {

    companion object {
        public fun createService(retrofit: Retrofit): DashboardSelectHeaderService {
            return retrofit.create(DashboardSelectHeaderService::class.java)
        }
    }
}
