/*
 * Persists an anonymous wish list id and a set of product ids in a private SharedPreferences file,
 * exposing them as read-through properties plus write methods. No values are cached in fields:
 * each property read and each save resolves the preferences file again.
 */
package wishlist.sync

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import wishlistcontract.LocalWishListStorageContract

internal class LocalWishListStorage(private val context: Context) : LocalWishListStorageContract {

    override val sessionId: String?
        get() = preferences.getString(SESSION_ID_PREFS_KEY, null)
    /**
     * Stored as a string set, so order is not kept and duplicates collapse; a missing key yields
     * an empty list.
     */
    override val productIds: List<String>
        get() = preferences
            .getStringSet(PREFS_KEY, null)
            ?.toList()
            ?: emptyList()

    @SuppressLint("ApplySharedPref")
    override fun saveSessionId(wishListId: String) {
        preferences
            .edit()
            .putString(SESSION_ID_PREFS_KEY, wishListId)
            // Commit to be sure that the id is immediately saved on disk.
            .commit()
    }

    @SuppressLint("ApplySharedPref")
    override fun saveSessionAndItems(wishListId: String, productIds: List<String>) {
        preferences
            .edit()
            .putString(SESSION_ID_PREFS_KEY, wishListId)
            .putStringSet(PREFS_KEY, productIds.toSet())
            .apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun clearStorage() {
        // clear removes every key in this file, the session id as well as the product ids.
        preferences
            .edit()
            .clear()
            .commit()
    }

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(WISH_LIST_PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        internal const val WISH_LIST_PREFS_NAME = "localWishListKey"
        private const val PREFS_KEY = "localWishListV2"
        private const val SESSION_ID_PREFS_KEY = "sessionID"
    }
}
