// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads): the ad service is not
// rebuilt; initialising it does nothing and no ad is ever loaded.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) = Unit
}
