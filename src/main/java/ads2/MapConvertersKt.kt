package ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest as a_2

/**
 * Each key is added with its value before build() builds the result.
 */
fun Map<String, String>.toMultimap(): a_2 = a_2.Builder().apply {
    entries.forEach { (key, value) ->
        addCustomTargeting(key, value)
    }
}.build()
