package app.storefront3

import theme.MivaNo

/**
 * The theme cards of a storefront.
 */
data class BannerSectionData(
    val mivaNo: MivaNo
) : StorefrontComponent()
