package app.navigation6

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import referrer2.Referrer

/**
 * Represents the navigation context.
 *
 * This object can be used to retrieve contextual information that is typically
 * received from external sources, such as intents or activities.
 *
 * The information is stored in a parcelable form to allow
 * navigation parameters to be used across app components, whether it's an
 * activity or a fragment.
 */
@Parcelize
data class NavigationContext(
    val promoCode: String? = null,
    val referrer: Referrer? = null,
    val m2HookId: String? = null,
    val extraTestValues: String? = null,
    val origin: ProductOrigin = ProductOrigin.OTHER,
    val searchType: String? = null,
    val adobeAnalyticsParams: Map<String, String> = emptyMap(),
    val openedFromDeepLink: Boolean = false,
) : Parcelable
