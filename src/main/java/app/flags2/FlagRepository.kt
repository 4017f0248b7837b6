package app.flags2

import kotlinx.coroutines.flow.Flow

/**
 * Stores one-time flags (e.g. "onboarding shown"); a flag never set reads as false.
 */
interface FlagRepository {
    fun setFlag(flag: OneTimeFlag, enabled: Boolean)
    fun isFlagEnabled(flag: OneTimeFlag): Boolean
    fun observeFlag(flag: OneTimeFlag): Flow<Boolean>
}
