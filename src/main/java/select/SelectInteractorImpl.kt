package select

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import subscription.MemberType
import subscription.SubscriptionRepository

/**
 * The Select membership as the customer's subscriptions give it: a member has an active SELECT
 * subscription. Whether a membership sits in the basket is not known here, so the state is
 * SUBSCRIBED or NONE. A non-member with a Select offer may add the membership, so the Select
 * prices (zero shipping) show and the basket's Select switch works.
 */
class SelectInteractorImpl(private val subscriptionRepository: SubscriptionRepository) : SelectInteractor {
    override fun observeSelectData(): Flow<SelectData> =
        subscriptionRepository.getContextFlow().map { subscriptions ->
            val select = subscriptions.firstOrNull { it.type == MemberType.SELECT }
            val isMember = select?.isActive ?: false
            SelectData(
                showSelectDealLabel = isMember,
                membership = SelectMembership(isSelectMember = isMember),
                showSelectZeroPrice = !isMember && select?.price != null,
                state = if (isMember) SelectState.SUBSCRIBED else SelectState.NONE,
                price = select?.price.orEmpty(),
                isTrialAvailable = select?.isTrialAvailable ?: false,
            )
        }
}
