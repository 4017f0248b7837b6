/*
 * Fetches the dashboard select header through the service and maps it to a SelectHeader. HTTP
 * errors and I/O failures are logged and turned into null, so callers see a missing header rather
 * than an exception.
 */
package dashboard

import dashboardentry.DashboardSelectEntryRepository
import dashboardentry.SelectHeader
import logging.Logger
import retrofit2.HttpException
import java.io.IOException

class DashboardSelectHeaderRepository(
    private val dashboardSelectEntryService: DashboardSelectHeaderService
) : DashboardSelectEntryRepository {

    override suspend fun getSelectHeader(): SelectHeader? = try {
        dashboardSelectEntryService.fetchSelectHeader().map()
    } catch (e: HttpException) {
        Logger.error(e, "Unable to load SelectHeader")
        null
    } catch (e: IOException) {
        Logger.error(e, "Unable to load SelectHeader")
        null
    }
}
