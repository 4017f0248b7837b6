// Stand-in for the shop backend's Select membership: the account's subscriptions and the offer
// (GET /app/v2/subscriptions), the account tab's My Select header (GET /app/v2/dashboard/select-header)
// and the basket's pre-checkout offer (its selectSheet). A logged-in account is a member when the
// catalog's account says selectMember, or after PUT /stand-in/select-member?active=true.
package backend

import java.math.BigDecimal

internal object Select {
    fun member(call: Call) = call.session.loggedIn && call.shop.selectMember

    private fun price(call: Call) = money(BigDecimal(call.shop.settings.str("membershipPrice")))

    /** The basket's pre-checkout offer: for a logged-in account that is not a member. */
    fun sheet(call: Call): Map<String, Any?>? =
        if (call.session.loggedIn && !member(call) && call.session.basket.isNotEmpty()) mapOf("price" to price(call)) else null

    private fun entry(title: String, icon: String, action: String) = mapOf(
        "dashboardItem" to mapOf("title" to title, "icon" to mapOf("referenceType" to "LOCAL", "reference" to icon),
            "action" to mapOf("type" to "NATIVE", "action" to action)),
        "clickOmnitureTracking" to mapOf("state" to "select-header", "contextData" to emptyList<Any>()),
    )

    fun register(route: Router) {
        route("GET", "/app/v2/subscriptions") { call ->
            mapOf(
                "subscriptions" to if (call.session.loggedIn) listOf(mapOf("type" to "SELECT", "active" to member(call))) else emptyList(),
                "offers" to if (member(call)) emptyList() else listOf(mapOf("type" to "SELECT", "price" to "€ ${price(call)}", "freePeriodAvailable" to false)),
                "omnitureTracking" to mapOf("state" to "subscriptions", "contextData" to emptyList<Any>()),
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
