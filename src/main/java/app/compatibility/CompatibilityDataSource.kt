package app.compatibility

/**
 * Where the compatibility of this app version comes from (the backend, or the remote settings).
 */
internal interface CompatibilityDataSource {
    suspend fun fetchCompatibility(): CompatibilityState
}
