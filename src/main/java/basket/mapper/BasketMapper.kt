/*
 * Assembles the full basket screen data from one basket result response. It calls the injected
 * mappers for each part, such as analytics, summary, buttons, items, messages and subscriptions.
 * It also reads the user's country from settings and the login state from the session. Both
 * buttons pass through the same button mapper: the large one becomes the main checkout button, and
 * the small one is nested in the top summary.
 */
package basket.mapper

import app.session.SessionManager
import app.settings2.UserSettings
import basket.BasketData
import basket.BasketTopSummaryData
import basket.CheckoutButtonData
import com.evsazo.shop.basket2.data.response.BasketButtonResponse
import com.evsazo.shop.basket2.data.response.BasketResponse
import com.evsazo.shop.basket2.data.response.BasketResultResponse
import com.evsazo.shop.basket2.data.response.BasketTopSummaryResponse
import com.evsazo.shop.user.country.Country

class BasketMapper(
    private val buttonMapper: BasketButtonController,
    private val endorsementMapper: EndorsementMapper,
    private val itemMapper: BasketItemMapper,
    private val messageMapper: MessageMapper,
    private val errorMessageMapper: ErrorMessageMapper,
    private val analyticsMapper: BasketResultMapper,
    private val subscriptionMapper: SubscriptionMapper,
    private val summaryMapper: SummaryMapper,
    private val topSummaryMapper: BasketButtonStateHolder,
    private val sessionManager: SessionManager,
    private val userSettings: UserSettings,
) {

    /**
     * A missing basket is handled at every step: optional parts become null, lists become empty,
     * and the basket counts as empty.
     */
    fun map(response: BasketResultResponse): BasketData {
        val analytics = analyticsMapper.mapResult(response)
        val userCountry = userSettings.country
        val summary = response.basket?.summary?.let(summaryMapper::mapSummary)
        // The large button is mapped with isSmallButton false, while mapTopSummary maps the small
        // one with true.
        val checkoutButton = response.basket?.largeButton?.let { mapButton(it, response.basket, false) }
        val endorsement = response.basket?.endorsement?.let(endorsementMapper::mapEndorsement)
        // The shop context string is converted by constant name with Country.valueOf, and no
        // fallback is applied here.
        val country = response.basket?.shopContext?.let(Country::valueOf)
        val items = response.basket?.items?.map(itemMapper::mapItem) ?: emptyList()
        // Messages that their mapper returns as null are dropped, so only mapped messages reach
        // the screen.
        val messages = response.stickyMessages?.mapNotNull(messageMapper::mapMessage) ?: emptyList()
        val errorMessages = response.errorMessages?.mapNotNull(errorMessageMapper::mapErrorMessage) ?: emptyList()
        val subscriptions =
            response.basket?.subscriptions?.map(subscriptionMapper::mapSubscription) ?: emptyList()
        val topSummary = response.basket?.topSummary?.let { mapTopSummary(it, response.basket) }
        // The empty flag comes from the basket's own isEmpty field, not from the size of the item
        // list.
        val isEmpty = response.basket?.isEmpty ?: true
        val selectInBasket = response.basket?.selectInBasket ?: false
        // Without a session, the user is treated as not logged in.
        val isLoggedIn = sessionManager.session?.isLoggedIn ?: false

        return BasketData(
            userCountry = userCountry,
            shopContext = country,
            button = checkoutButton,
            summary = summary,
            topSummary = topSummary,
            endorsement = endorsement,
            pageAnalytics = analytics,
            items = items,
            messages = messages,
            subscriptions = subscriptions,
            errorMessages = errorMessages,
            isBasketEmpty = isEmpty,
            isSelectInBasket = selectInBasket,
            isSessionRecognized = isLoggedIn,
        )
    }

    private fun mapTopSummary(
        topSummary: BasketTopSummaryResponse,
        basket: BasketResponse,
    ): BasketTopSummaryData {
        // The top summary receives the small button already mapped, or null when the basket has no
        // small button.
        return topSummaryMapper.mapTopSummary(
            topSummary,
            basket.smallButton?.let { mapButton(it, basket, true) }
        )
    }

    /**
     * This only reorders the arguments: the button controller expects the basket first, then the
     * button.
     */
    private fun mapButton(button: BasketButtonResponse, basket: BasketResponse, isSmallButton: Boolean): CheckoutButtonData {
        return buttonMapper.mapButton(basket, button, isSmallButton)
    }
}
