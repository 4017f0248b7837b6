package dashboardentry

/** The Select header of the account tab, from the backend; null when it cannot be loaded. */
interface DashboardSelectEntryRepository {
    suspend fun getSelectHeader(): SelectHeader?
}
