/*
 * Gathers everything one basket view needs: the user's country, optional checkout, summary and
 * endorsement parts, page analytics, lists of items, messages, subscriptions and errors, and three
 * flags.
 */
package basket

import com.evsazo.shop.user.country.Country

data class BasketData(
    val userCountry: Country,
    val shopContext: Country?,
    val button: CheckoutButtonData?,
    val summary: BasketSummaryData?,
    val topSummary: BasketTopSummaryData?,
    val endorsement: Endorsement?,
    val pageAnalytics: BasketPageAnalytics,
    val items: List<BasketItemData>,
    val messages: List<BasketMessageData>,
    val subscriptions: List<BasketSubscriptionData>,
    val errorMessages: List<BasketMessageData>,
    val isBasketEmpty: Boolean,
    val isSelectInBasket: Boolean,
    val isSessionRecognized: Boolean,
)
