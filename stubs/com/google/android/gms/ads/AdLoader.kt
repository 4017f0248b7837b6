// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads, not served): the ad server is
// not rebuilt. Loading asks the backend stand-in (`stand-in/ads` under the app's backend address
// setting, `shop.backend.url`) for the ad unit's custom-native ad and hands it to the listener of its
// format on the main thread; an ad unit without an ad (or a failed request) is reported as no fill.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class AdLoader private constructor(
    private val adUnitId: String,
    private val formats: Map<String, Pair<NativeCustomFormatAd.OnCustomFormatAdLoadedListener, NativeCustomFormatAd.OnCustomClickListener?>>,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdManagerAdRequest) {
        Thread {
            val ad = runCatching { fetch(request) }.getOrNull()
            Handler(Looper.getMainLooper()).post {
                val format = ad?.let { formats[it.getCustomFormatId()] }
                if (ad == null || format == null) {
                    // Any failed request, not only an ad unit without an ad, is reported here with
                    // the no-fill code, whereas the SDK gives other failures their own codes, such
                    // as a network error.
                    adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads"))
                } else {
                    ad.clickListener = format.second
                    format.first.onCustomFormatAdLoaded(ad)
                    adListener?.onAdLoaded()
                }
            }
        }.start()
    }

    private fun fetch(request: AdManagerAdRequest): StandInCustomFormatAd? {
        val base = (System.getProperty("shop.backend.url") ?: System.getenv("SHOP_BACKEND_URL") ?: "http://localhost:8080").trimEnd('/')
        val query = (mapOf("unit" to listOf(adUnitId)) + request.customTargeting).flatMap { (key, values) ->
            values.map { "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(it, "UTF-8")}" }
        }.joinToString("&")
        val connection = URL("$base/stand-in/ads?$query").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) return null
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val assets = json.getJSONObject("assets")
            return StandInCustomFormatAd(json.getString("formatId"), assets.keys().asSequence().associateWith { assets.getString(it) })
        } finally {
            connection.disconnect()
        }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private val formats = LinkedHashMap<String, Pair<NativeCustomFormatAd.OnCustomFormatAdLoadedListener, NativeCustomFormatAd.OnCustomClickListener?>>()
        private var adListener: AdListener? = null

        fun forCustomFormatAd(
            customFormatId: String,
            onCustomFormatAdLoadedListener: NativeCustomFormatAd.OnCustomFormatAdLoadedListener,
            onCustomClickListener: NativeCustomFormatAd.OnCustomClickListener?,
        ): Builder = apply { formats[customFormatId] = onCustomFormatAdLoadedListener to onCustomClickListener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adUnitId, formats.toMap(), adListener)
    }
}

/** A loaded custom-native ad: its text assets; an asset that holds a colour (`#RRGGBB`) is also its image. */
internal class StandInCustomFormatAd(private val formatId: String, private val assets: Map<String, String>) : NativeCustomFormatAd {
    var clickListener: NativeCustomFormatAd.OnCustomClickListener? = null
    var impressions = 0
        private set
    var destroyed = false
        private set

    override fun getCustomFormatId(): String = formatId

    override fun getText(assetName: String): CharSequence? = assets[assetName]

    override fun getImage(assetName: String): com.google.android.gms.ads.nativead.NativeAd.Image? =
        assets[assetName]?.let { value -> runCatching { android.graphics.Color.parseColor(value) }.getOrNull() }?.let { colour ->
            object : com.google.android.gms.ads.nativead.NativeAd.Image() {
                override fun getDrawable() = android.graphics.drawable.ColorDrawable(colour)
            }
        }

    /**
     * Only counts impressions; nothing is reported to an ad server, as the SDK would do.
     */
    override fun recordImpression() {
        impressions++
    }

    /**
     * With no click listener set, a click does nothing here, whereas the SDK handles the click
     * itself.
     */
    override fun performClick(assetName: String) {
        clickListener?.onCustomClick(this, assetName)
    }

    override fun destroy() {
        destroyed = true
    }
}
