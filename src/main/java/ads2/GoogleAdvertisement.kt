/*
 * Wraps a loaded custom-format ad and reads each display field once, at construction, from the
 * asset named by the template's key. A missing asset gives null. Impression, click and destroy
 * calls are forwarded to the wrapped ad, and release does the same as destroy.
 */
package ads2

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import advertisement.Advertisement as Advertisement2
import android.graphics.drawable.Drawable
import logging.Logger

data class GoogleAdvertisement(
    override val id: String,
    val nativeCustomAd: NativeCustomFormatAd,
    val template: AdTemplate,
    override val m2Id: String?,
) : Advertisement2 {

    /**
     * A missing image asset, or one with no drawable, leaves image null.
     */
    override val image: Drawable? = nativeCustomAd.getImage(template.imageKey)?.getDrawable()

    override val title: String? = nativeCustomAd.getText(template.titleKey)?.toString()

    override val subtitle: String? = nativeCustomAd.getText(template.subtitleKey)?.toString()

    override val disclaimer: String? = nativeCustomAd.getText(template.disclaimerKey)?.toString()

    override val backgroundColor: String? = nativeCustomAd.getText(template.backgroundColorKey)?.toString()

    override val url: String? = nativeCustomAd.getText(template.urlKey)?.toString()

    override fun recordImpression() {
        Logger.instance.debug("Recording impression for ad")
        nativeCustomAd.recordImpression()
    }

    override fun destroy() {
        Logger.instance.debug("Destroying ad")
        nativeCustomAd.destroy()
    }

    /** Once its banner has left the screen the ad is not shown again: it is destroyed. */
    override fun release() = destroy()

    override fun recordClick() {
        Logger.instance.debug("Recording click for ad")
        // The click is always attributed to the image asset key.
        nativeCustomAd.performClick(template.imageKey)
    }
}
