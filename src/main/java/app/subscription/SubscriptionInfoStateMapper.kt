/*
 * Builds the subscription section state from optional subscription info. Null info gives a null
 * state. Otherwise the info's title becomes the section title, and the click callback is passed
 * through unchanged.
 */
package app.subscription

import com.evsazo.shop.product.detail.subscription.SubscriptionInfo
import section.SectionState
import ui.state.SubscriptionInfoState

class SubscriptionInfoStateMapper {

    fun toState(subscriptionInfo: SubscriptionInfo?, onSubscriptionInfoClick: () -> Unit): SubscriptionInfoState? {
        return subscriptionInfo?.let {
            SubscriptionInfoState(
                sectionState = SectionState(title = subscriptionInfo.title),
                onSubscriptionInfoClick = onSubscriptionInfoClick,
            )
        }
    }
}
