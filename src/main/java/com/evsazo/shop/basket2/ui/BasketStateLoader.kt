/*
 * Turns a basket fetch result, select membership data and an optional campaign into one
 * BasketState for the screen. mapToViewState picks the branch. Success and error states are built
 * directly from the response, while empty states suspend to fetch a deals carousel sized for a
 * phone or tablet layout. Basket messages become markdown notifications whose links call the
 * supplied callback.
 */
package com.evsazo.shop.basket2.ui

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import basket.BasketData
import basket.BasketMessageData
import app.campaign.Campaign
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import app.deals3.DealType
import app.deals3.ValdeNorCarouselData
import device.DeviceBools
import app.data.Fetcher
import notification.Notification
import notification.NotificationType
import resources.StringRes as BasketStrings
import select.SelectData
import app.styledtext.StyledText

class BasketStateLoader(
    private val context: Context,
    private val getValdeNorCarouselInteractor: Fetcher
) {
    suspend fun mapToViewState(
        result: Result<BasketData>,
        selectData: SelectData,
        onLinkClicked: (String) -> Unit,
        campaign: Campaign?
    ): BasketState {
        // A failed result yields an Error with no messages. Branch order matters: an empty basket
        // shows the empty screen even if error messages are present, and a non-empty basket with
        // any error message shows Error.
        return result
            .getOrNull()
            ?.let { data ->
                when {
                    data.errorMessages.isEmpty() && !data.isBasketEmpty ->
                        toSuccessState(data, selectData, onLinkClicked)
                    data.isBasketEmpty ->
                        loadViewState(data, selectData.showSelectDealLabel, campaign)
                    else ->
                        toErrorState(data)
                }
            }
            ?: createErrorState()
    }

    private suspend fun loadViewState(
        data: BasketData,
        selectDeals: Boolean,
        campaign: Campaign?
    ): BasketState {
        // Only a recognized session gets the campaign and the select-aware carousel; otherwise the
        // default screen always requests plain personal deals.
        return when {
            data.isSessionRecognized -> buildEmptyState(selectDeals, campaign)
            else -> buildDefaultEmptyState()
        }
    }

    /**
     * This is the only empty screen with button text, and it never carries recently viewed items.
     */
    private suspend fun buildDefaultEmptyState(): BasketState.Empty =
        BasketState.Empty(
            title = context.getString(BasketStrings.emptyBasketTitle),
            description = context.getString(BasketStrings.emptyBasketDescription),
            buttonText = context.getString(BasketStrings.emptyBasketButton),
            personalDealsCarousel = loadPersonalDealsCarousel(selectDeals = false)
        )

    private fun createErrorState(): BasketState.Error =
        BasketState.Error()

    private suspend fun buildEmptyState(
        selectDeals: Boolean,
        campaign: Campaign?
    ): BasketState.Empty =
        BasketState.Empty(
            recentlyViewed = campaign,
            personalDealsCarousel = loadPersonalDealsCarousel(selectDeals),
            title = context.getString(BasketStrings.recognizedEmptyBasketTitle),
            description = when (campaign) {
                null -> context.getString(BasketStrings.recognizedEmptyBasketDescription)
                else -> context.getString(BasketStrings.recentlyViewedEmptyBasketDescription)
            }
        )

    private fun toSuccessState(
        data: BasketData,
        selectData: SelectData,
        onLinkClicked: (String) -> Unit
    ): BasketState.Success =
        BasketState.Success(
            userCountry = data.userCountry,
            shopContext = data.shopContext,
            button = data.button,
            summary = data.summary,
            topSummary = data.topSummary,
            endorsement = data.endorsement,
            selectSubscription = data.subscriptions.firstOrNull {
                it.type == BasketSubscriptionType.SELECT
            },
            items = data.items,
            messages = data.messages.map {
                toNotification(it, onLinkClicked)
            },
            showSelectDealLabel = selectData.showSelectDealLabel,
            isSelectMember = selectData.membership.isSelectMember,
            showSelectZeroPrice = selectData.showSelectZeroPrice
        )

    private fun toErrorState(data: BasketData): BasketState.Error =
        BasketState.Error(messages = data.errorMessages)

    private fun toNotification(
        message: BasketMessageData,
        onLinkClicked: (String) -> Unit
    ): Notification =
        Notification(
            toNotificationType(message.severity),
            null,
            StyledText.Markdown(
                onLinkClicked,
                message.markdownMessage,
                StyledText.Markdown.LinkStyle.Light
            )
        )

    /**
     * ERROR maps to Warning, and INFO and WARNING both map to Info, so the results are only
     * Success, Warning or Info.
     */
    private fun toNotificationType(severity: BasketMessageData.Severity): NotificationType =
        when (severity) {
            BasketMessageData.Severity.CONFIRM -> NotificationType.Success
            BasketMessageData.Severity.ERROR -> NotificationType.Warning
            BasketMessageData.Severity.INFO, BasketMessageData.Severity.WARNING -> NotificationType.Info
        }

    // A failing carousel request leaves the empty state without deals instead of failing it.
    private suspend fun loadPersonalDealsCarousel(selectDeals: Boolean): ValdeNorCarouselData? {
        return try {
            if (selectDeals) {
                getValdeNorCarouselInteractor.fetch(
                    DealType.SelectDealsForYou,
                    isTabletLayout()
                ) as ValdeNorCarouselData?
            } else {
                getValdeNorCarouselInteractor.fetch(
                    DealType.PersonalDeals,
                    isTabletLayout()
                ) as ValdeNorCarouselData?
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads the tablet flag from resources on each call, so each carousel request follows the
     * current configuration.
     */
    private fun isTabletLayout() =
        context.resources.getBoolean(DeviceBools.isTablet)
}
