package ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Each key is added with its value before build() builds the result.
 */
fun Map<String, String>.toMultimap(): AdManagerAdRequest = AdManagerAdRequest.Builder().apply {
    entries.forEach { (key, value) ->
        addCustomTargeting(key, value)
    }
}.build()
