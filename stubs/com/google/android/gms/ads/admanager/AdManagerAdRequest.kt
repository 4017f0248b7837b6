// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (play-services-ads, not
// served): an ad request's custom targeting, which the ad loader stand-in sends with the request.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(val customTargeting: Map<String, List<String>>) {
    class Builder {
        private val targeting = LinkedHashMap<String, List<String>>()

        fun addCustomTargeting(key: String, value: String): Builder = apply { targeting[key] = listOf(value) }

        fun addCustomTargeting(key: String, values: List<String>): Builder = apply { targeting[key] = values }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(targeting.toMap())
    }
}
