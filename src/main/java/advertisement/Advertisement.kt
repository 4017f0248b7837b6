package advertisement

import android.graphics.drawable.Drawable

/**
 * A loaded display ad: what its banner shows, and the calls that report its impression and click
 * and free it once it is no longer shown.
 */
interface Advertisement {
    val id: String
    val image: Drawable?
    val title: String?
    val subtitle: String?
    val disclaimer: String?
    val backgroundColor: String?
    val m2Id: String?

    /** Where a click on the ad leads, when the ad names it. */
    val url: String? get() = null

    /** The ad's parameters, sent with its M2 render measurement. */
    val analyticsParams: Map<String, String> get() = emptyMap()

    /** Whether the ad has something to show. */
    fun isUsable(): Boolean = image != null || title != null

    fun recordImpression()

    fun recordClick()

    /** Frees the ad; it is not shown again. */
    fun destroy()

    /** Lets go of the ad once its banner left the screen. */
    fun release()
}
