package environment

import preferences.PreferenceStore

/**
 * The backend environment chosen on the device, kept in its own preferences; clearing it returns
 * the app to the built-in environment.
 */
class EnvironmentStorage(private val preferences: PreferenceStore) {
    fun clear() = preferences.clear()
}
