// Stand-in for androidx.security.crypto EncryptedSharedPreferences and MasterKey (security-crypto
// AAR): the preferences are plain SharedPreferences of the same file name; nothing is encrypted.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences

class MasterKey private constructor(val alias: String) {
    enum class KeyScheme { AES256_GCM }

    class Builder(private val context: Context, private val alias: String = DEFAULT_MASTER_KEY_ALIAS) {
        private var scheme: KeyScheme? = null

        fun setKeyScheme(keyScheme: KeyScheme) = apply { scheme = keyScheme }

        fun build(): MasterKey {
            checkNotNull(scheme) { "KeyScheme must be set" }
            // No key is created in the Android Keystore, as the library does; only the alias is
            // kept.
            return MasterKey(alias)
        }
    }

    companion object {
        const val DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}

object EncryptedSharedPreferences {
    enum class PrefKeyEncryptionScheme { AES256_SIV }

    enum class PrefValueEncryptionScheme { AES256_GCM }

    @JvmStatic
    fun create(
        context: Context,
        fileName: String,
        masterKey: MasterKey,
        prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
        prefValueEncryptionScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
