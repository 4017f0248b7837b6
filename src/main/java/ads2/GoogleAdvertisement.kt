package ads2

import a70.f_2
import advertisement.Advertisement2
import android.graphics.drawable.Drawable
import logging.Logger

data class GoogleAdvertisement(
    override val id: String,
    val nativeCustomAd: f_2,
    val template: AdTemplate,
    override val m2Id: String?,
) : Advertisement2 {

    /**
     * These values are read once at construction, so later changes in nativeCustomAd are not seen.
     */
    override val icon: Drawable? = nativeCustomAd.c(template.imageKey)?.a()

    override val title: String? = nativeCustomAd.b(template.titleKey)?.toString()

    override val subtitle: String? = nativeCustomAd.b(template.subtitleKey)?.toString()

    override val disclaimer: String? = nativeCustomAd.b(template.disclaimerKey)?.toString()

    /**
     * The value under backgroundColorKey is exposed as text, unparsed.
     */
    override val backgroundText: String? = nativeCustomAd.b(template.backgroundColorKey)?.toString()

    override val url: String? = nativeCustomAd.b(template.urlKey)?.toString()

    override fun recordImpression() {
        Logger.instance.debug("Recording impression for ad")
        nativeCustomAd.a()
    }

    override fun destroy() {
        Logger.instance.debug("Destroying ad")
        nativeCustomAd.destroy()
    }

    override fun recordClick() {
        Logger.instance.debug("Recording click for ad")
        // A click is reported against the image key, not the URL key.
        nativeCustomAd.d(template.imageKey)
    }
}
