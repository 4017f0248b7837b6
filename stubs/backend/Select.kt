// Stand-in for the shop backend's Select membership: the account's subscriptions and the offer
// (GET /app/v2/subscriptions), the account tab's My Select header (GET /app/v2/dashboard/select-header),
// the basket's pre-checkout offer (its selectSheet) and the product page's Select sections: a product
// whose best offer the shop sells itself has a Select price, that price less the catalog's
// selectDiscountPercent. A logged-in account is a member when the
// catalog's account says selectMember, or after PUT /stand-in/select-member?active=true.
package backend

import java.math.BigDecimal
import java.math.RoundingMode

internal object Select {
    fun member(call: Call) = call.session.loggedIn && call.shop.selectMember

    private fun price(call: Call) = money(BigDecimal(call.shop.settings.str("membershipPrice")))

    /** The basket's pre-checkout offer: for a logged-in account that is not a member. */
    fun sheet(call: Call): Map<String, Any?>? =
        if (call.session.loggedIn && !member(call) && call.session.basket.isNotEmpty()) mapOf("price" to price(call)) else null

    /** The product's Select price: its best offer's price less the member discount, when the shop sells that offer itself. */
    private fun selectPrice(call: Call, product: Product): BigDecimal? {
        val offer = product.bestOffer
        val percent = call.shop.settings.str("selectDiscountPercent")?.let(::BigDecimal) ?: return null
        if (call.shop.sellers[offer.sellerId].str("type") != "SHOP" || offer.stock == 0) return null
        return offer.price.multiply(BigDecimal(100) - percent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
    }

    /** The product page's Select sections: the title block's discount and Select offer, the toggle block and the points. */
    @Suppress("UNCHECKED_CAST")
    fun productSections(call: Call, product: Product, page: Map<String, Any?>): Map<String, Any?> {
        val select = selectPrice(call, product) ?: return emptyMap()
        val saving = money(product.bestOffer.price - select)
        val titleBlock = page["titleBlock"] as Map<String, Any?>
        fun state(choice: String, title: String, subtitle: String) = mapOf("title" to title, "subtitle" to subtitle,
            "omnitureTracking" to Catalog.tracking("pdp select", "selectChoice" to choice))
        return mapOf(
            "titleBlock" to titleBlock + mapOf(
                "pricing" to (titleBlock["pricing"] as Map<String, Any?>) + ("selectOffer" to mapOf("price" to money(select))),
                "selectDiscountInfo" to mapOf("discountPrice" to saving, "text" to "[select-logo] members save € [discountPrice]"),
            ),
            "selectToggleBlock" to mapOf(
                "infoLabel" to "Select membership",
                "selectToggleOn" to state("on", "Select is in your basket", "You pay € ${money(select)} for this product"),
                "selectToggleOff" to state("off", "Pay € ${money(select)} with Select", "Add the membership of € ${price(call)} and save € $saving"),
            ),
            "selectPoints" to mapOf("title" to "Select points", "points" to "${select.toInt()} points",
                "description" to "Members earn a point for every euro they spend with Select."),
        )
    }

    private fun entry(title: String, icon: String, action: String) = mapOf(
        "dashboardItem" to mapOf("title" to title, "icon" to mapOf("referenceType" to "LOCAL", "reference" to icon),
            "action" to mapOf("type" to "NATIVE", "action" to action)),
        "clickOmnitureTracking" to Catalog.tracking("select-header"),
    )

    fun register(route: Router) {
        route("GET", "/app/v2/subscriptions") { call ->
            mapOf(
                "subscriptions" to if (call.session.loggedIn) listOf(mapOf("type" to "SELECT", "active" to member(call))) else emptyList(),
                "offers" to if (member(call)) emptyList() else listOf(mapOf("type" to "SELECT", "price" to "€ ${price(call)}", "freePeriodAvailable" to false)),
                "omnitureTracking" to Catalog.tracking("subscriptions"),
            )
        }
        route("GET", "/app/v2/dashboard/select-header") { call ->
            mapOf(
                "title" to if (call.session.loggedIn) "Hello ${call.shop.account.str("name")}" else null,
                "entries" to if (member(call)) listOf(
                    entry("Savings calculator", "LOYALTY_COIN", "SELECT_CALCULATOR"),
                    entry("Deals for you", "SELECT_DEALS", "SELECT_DEALS_FOR_YOU"),
                ) else emptyList(),
            )
        }
        route("PUT", "/stand-in/select-member") { call -> call.shop.selectMember = call.query["active"] == "true"; null }
    }
}
