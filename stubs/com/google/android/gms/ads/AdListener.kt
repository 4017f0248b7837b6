// Stand-in for com.google.android.gms.ads.AdListener, LoadAdError and AdRequest's error codes
// (play-services-ads, not served): the callbacks the ad loader stand-in calls.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) = Unit

    open fun onAdLoaded() = Unit
}

class LoadAdError(val code: Int, val message: String, val domain: String)

object AdRequest {
    const val ERROR_CODE_NO_FILL = 3
}
