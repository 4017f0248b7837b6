// Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd and NativeAd.Image
// (play-services-ads, not served): a custom-native ad's assets, impression, click and release.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

interface NativeCustomFormatAd {
    fun getCustomFormatId(): String

    fun getText(assetName: String): CharSequence?

    fun getImage(assetName: String): NativeAd.Image?

    fun recordImpression()

    fun performClick(assetName: String)

    fun destroy()

    fun interface OnCustomFormatAdLoadedListener {
        fun onCustomFormatAdLoaded(ad: NativeCustomFormatAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: NativeCustomFormatAd, assetName: String)
    }
}

class NativeAd {
    abstract class Image {
        abstract fun getDrawable(): Drawable?
    }
}
