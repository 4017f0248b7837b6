package securestorage

import android.content.Context
import android.content.SharedPreferences

/**
 * The private preference file for secrets (tokens), kept apart from the other preference files.
 */
class SecurePrefs(context: Context) :
    SharedPreferences by context.getSharedPreferences("SECURE_PREFERENCES", Context.MODE_PRIVATE)
