/*
 * Implements FlagRepository over a PreferenceStore, storing each OneTimeFlag under its
 * preferenceKey. Writes go through putAsync. Reads and observation both default to false, so a
 * flag that was never written counts as disabled.
 */
package onboarding

import app.flags2.FlagRepository
import app.flags2.OneTimeFlag
import kotlinx.coroutines.flow.Flow
import preferences.PreferenceStore

class PreferenceFlagStore(private val preferences: PreferenceStore) : FlagRepository {
    override fun setFlag(flag: OneTimeFlag, enabled: Boolean) {
        preferences.putAsync(flag.preferenceKey, enabled)
    }

    override fun isFlagEnabled(flag: OneTimeFlag): Boolean {
        return preferences.get(flag.preferenceKey, false)
    }

    override fun observeFlag(flag: OneTimeFlag): Flow<Boolean> {
        return preferences.observe(flag.preferenceKey, false)
    }

}
