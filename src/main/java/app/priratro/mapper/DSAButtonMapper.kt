/*
 * Turns a DSA button into banner-image data by reading its first click action; a result is
 * produced only when that action is a DSAAction.
 */
package app.priratro.mapper

import com.evsazo.sdui.client.model.DSAAction
import com.evsazo.sdui.client.model.DSAButton
import dsa.ui.AdvertiserInfo
import dsa.ui.DsaButtonData

object DSAButtonMapper {
    fun toDsaButton(data: DSAButton): DsaButtonData.BannerImage? {
        data.onClick.actions?.firstOrNull()?.let { action ->
            if (action is DSAAction) {
                val advertiserTitle = action.advertiserTitle
                val advertiserName = action.advertiserName
                val payerTitle = action.payerTitle
                val payerName = action.payerName
                // Advertiser info is built only when all four advertiser and payer fields are
                // present; if any one is null, the whole block is null rather than partly filled.
                val advertiserInfo = if (
                    advertiserTitle != null &&
                    advertiserName != null &&
                    payerTitle != null &&
                    payerName != null
                ) AdvertiserInfo(
                    advertiserTitle = advertiserTitle,
                    advertiserName = advertiserName,
                    payerTitle = payerTitle,
                    payerName = payerName
                ) else null

                return DsaButtonData.BannerImage(
                    title = data.text.text,
                    privacyPolicyTitle = action.privacyPolicyTitle,
                    privacyPolicy = action.privacyPolicy,
                    advertiserInfo = advertiserInfo
                )
            }
        }
        // Reached when actions are null or empty or the first action is not a DSAAction; later
        // actions are never checked.
        return null
    }
}
