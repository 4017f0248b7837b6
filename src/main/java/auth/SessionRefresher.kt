package auth

/**
 * Gets the app a valid session again: logs in with the stored token, or asks for a new session.
 */
interface SessionRefresher {
    /** Blocks until the refresh is done; failures are logged, not thrown. */
    fun refreshSession()

    /** Refreshes off the main thread and tells whether it worked. */
    suspend fun refreshSessionAsync(): Result<Unit>
}
