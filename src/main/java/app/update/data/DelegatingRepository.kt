package app.update.data

import app.update.domain.ConfigRepository

// Forwards config lookups to the repository.
internal class DelegatingRepository(
    private val repository: ConfigDataSource,
) : ConfigRepository {
    /**
     * The data source's result, including null, is returned unchanged.
     */
    override suspend fun fetchConfig(key: String): String? = repository.fetchConfig(key)
}
