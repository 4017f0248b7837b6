/*
 * Copies the high score and music setting from an encrypted legacy preferences file named game
 * into PreferenceStore. migrate checks needsMigration, stores the isMigrationNeeded flag as true,
 * then copies the old values. Once that flag is true, later calls skip the copy.
 */
package game

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import preferences.PreferenceStore

class HighScoreMigrator(
    private val context: Context,
    private val sharedPreferences: PreferenceStore,
) {

    companion object

    /**
     * Does nothing if the encrypted file cannot be opened. Missing keys default to a score of 0
     * and music on.
     */
    private fun migrateLegacyPrefs(store: PreferenceStore) = openEncryptedPrefs()?.let { oldPrefs ->
        store.put("highScore", oldPrefs.getInt("highScore", 0))
        store.put("music", oldPrefs.getBoolean("music", true))
    }

    private fun openEncryptedPrefs(): SharedPreferences? {
        return runCatching {
            val mainKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                context,
                "game",
                mainKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }.getOrNull()
    }

    /**
     * True only if dataDir holds a shared_prefs directory listing game.xml. A null step or any
     * exception gives false.
     */
    fun Context.hasLegacyPrefs(): Boolean = runCatching {
        dataDir
            .listFiles()
            ?.firstOrNull { it.name == "shared_prefs" }
            ?.list()
            ?.contains("game.xml")
    }.getOrNull() == true

    fun needsMigration(): Boolean {
        return !sharedPreferences.get("isMigrationNeeded", false) &&
                context.hasLegacyPrefs()
    }

    fun migrate() {
        if (needsMigration()) {
            // The flag is set before the copy, so a failed open is not retried later.
            sharedPreferences.put("isMigrationNeeded", true)
            migrateLegacyPrefs(sharedPreferences)
        }
    }
}
