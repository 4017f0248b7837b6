/*
 * Opens product-page bottom sheets and a text share chooser for a host activity, and leaves URL,
 * link and deep-link handling to subclasses. Both sheets are shown through the activity's support
 * fragment manager, each under its own fixed tag.
 */
package app.actions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evsazo.shop.pdp.extradelivery.ExtraDeliveryOptionsBottomSheet
import com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment
import delivery.extras.ExtraDeliveryOptions
import promotion.PromotionDialog

abstract class PdpNavigator(
    private val activity: AppCompatActivity
) {
    abstract fun openUrl(url: String, campaignId: String? = null, salesCode: String? = null)
    abstract fun openLink(url: String)
    abstract fun openDeepLink(deepLink: String)

    /**
     * Read on each access, so every call uses the activity's current fragment manager.
     */
    private val fragmentManager
        get() = activity.supportFragmentManager

    fun showExtraDeliveryOptions(extraDeliveryOptions: ExtraDeliveryOptions) {
        ExtraDeliveryOptionsBottomSheet.newInstance(extraDeliveryOptions)
            .show(fragmentManager, FRAGMENT_TAG)
    }

    fun showPromotionInfo(promotionDialog: PromotionDialog) {
        PromotionBottomSheetFragment.newInstance(promotionDialog)
            .show(fragmentManager, TAG_PROMO_INFO)
    }

    fun shareText(title: String, content: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, content)
        // The title only labels the chooser dialog and is not put into the shared intent.
        activity.startActivity(Intent.createChooser(intent, title))
    }

    companion object {
        private const val FRAGMENT_TAG = "EXTRA_DELIVERY_OPTIONS"
        private const val TAG_PROMO_INFO = "TAG_PROMO_INFO"
    }
}
