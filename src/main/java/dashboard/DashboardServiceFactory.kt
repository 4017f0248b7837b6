package dashboard

import wn0.x_2

/**
 * Abstract with only a companion, so it is never instantiated; call createService on the
 * companion.
 */
public abstract class DashboardServiceFactory {

    companion object {
        public fun createService(retrofit: x_2): DashboardSelectHeaderService {
            return retrofit.c(DashboardSelectHeaderService::class.java)
        }
    }
}
