package dashboard

import domain.DashboardSelectEntryRepository
import domain.SelectHeader
import retrofit2.HttpException
import java.io.IOException

class DashboardSelectHeaderRepository(
    private val dashboardSelectEntryService: DashboardSelectHeaderService
) : DashboardSelectEntryRepository {

    /**
     * HTTP errors and I/O failures both give null instead of throwing; any other exception,
     * coroutine cancellation included, propagates.
     */
    override suspend fun getSelectHeader(): SelectHeader? = try {
        dashboardSelectEntryService.fetchSelectHeader().map()
    } catch (e: HttpException) {
        xm.a_2.a.q(e, "Unable to load SelectHeader")
        null
    } catch (e: IOException) {
        xm.a_2.a.q(e, "Unable to load SelectHeader")
        null
    }
}
