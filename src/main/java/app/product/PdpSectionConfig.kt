/*
 * Supplies the ordered list of product page sections. The list is read from a semicolon-separated
 * remote setting of section keys each time it is accessed. When no key in the setting matches a
 * section, it falls back to a fixed default order.
 */
package app.product

import app.settings.RemoteSettings
import app.product.ProductSection.*

class PdpSectionConfig(
    private val remoteSettings: RemoteSettings
) {

    val sections: List<ProductSection>
        get() = readConfiguredSections()
            .ifEmpty { defaultSections() }

    private fun defaultSections(): List<ProductSection> = listOf(
        MEDIA,
        TRANSLATION_DISCLAIMER,
        PRICE_PROPOSITION,
        SELECT_DISCOUNT,
        SUSTAINABILITY_LABEL,
        TITLE,
        CONDITION,
        DELIVERY_INFO,
        OUT_OF_STOCK,
        EMERGENCY_NOTIFICATION,
        SELECT_BLOCK,
        DISTINCTIVE_FEATURES,
        SELLER_INFO,
        BUY_BLOCK,
        USPS,
        SELLER_DISCLAIMER,
        OFFERS,
        EXTRA_DELIVERY_OPTIONS,
        NOTIFICATIONS,
        DESCRIPTION,
        SPECS,
        BRAND_USPS,
        BRAND_VIDEO,
        TRACKLIST,
        PRODUCT_DISPLAY_AD,
        SPONSORED,
        ADVERTISEMENT,
        REVIEWS,
        CATEGORIES,
        RECOMMENDATIONS,
        BOUGHT_TOGETHER,
        SUBSCRIPTION_INFO,
        RECENTLY_VIEWED,
        SUSTAINABILITY_SECTION
    )

    // Does a linear scan of entries. The first entry with an equal key wins, and the result is
    // null when no entry matches.
    private fun fromKey(key: String): ProductSection? =
        ProductSection.entries.find { it.key == key }

    // The order follows the setting, and a repeated key gives a repeated section. Unmatched keys
    // are dropped, so a setting with no known key makes sections use the defaults.
    private fun readConfiguredSections(): List<ProductSection> = remoteSettings
        .getString("android_config_pdp_phone_configuration", "")
        .split(";")
        .mapNotNull { fromKey(it) }

    private companion object
}
