/*
 * Keeps the user's push opt-in categories in a state flow, exposed as countries, and mirrors them
 * to Airship tags. At construction a coroutine combines refresh events with the session stream.
 * Each emission sets the Airship user id and then, for logged-in sessions, loads tag groups and
 * replaces the set. The setters write to Airship first and then apply the same change locally, so
 * isCountrySelected sees it at once.
 */
package app.cart

import airship.push.AirshipController
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import logging.Logger
import app.search.loader.ItemLoader
import app.session.Session
import app.session.SessionManager
import com.evsazo.shop.push.airship.userstatus.TagGroupsResponse
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Bridges the Airship push notification tags and the opt-in state of the user.
 */
internal class PushOptInRepository(
    sessionManager: SessionManager,
    private val service: TagGroupsService,
    private val airship: AirshipController,
    private val coroutineScope: CoroutineScope,
    private val airshipUserIdRepository: ItemLoader,
) : CountrySelector {

    override val countries: StateFlow<Set<InboxCategory>>
        get() = optIns

    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends, and a burst of refresh
     * requests keeps only the latest one.
     */
    private val tagRefreshEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val optInState = MutableStateFlow(
        value = emptySet<InboxCategory>()
    )
    private val optIns: StateFlow<Set<InboxCategory>> = optInState

    init {
        coroutineScope.launch {
            tagRefreshEvents
                .onStart {
                    // combine waits for a value from each side, so this seed lets the first fetch
                    // run as soon as a session arrives.
                    emit(Unit)
                }
                .combine(sessionManager.observeSession()) { _, session ->
                    syncAirshipUserId(session)
                    fetchNotificationTags(session)
                }
                .collect()
        }
    }

    private suspend fun syncAirshipUserId(session: Session) {
        airship.setAirshipUserId(
            airshipUserId = airshipUserIdRepository
                .load(session)
                ?.value
        )
    }

    /** Retrieve notification tags for current user */
    private suspend fun fetchNotificationTags(session: Session) {
        val isAuthenticated = session.isLoggedIn
        if (!isAuthenticated) {
            // The current set is kept as it is and is not cleared for anonymous sessions.
            Logger.instance.debug("User is anonymous, no notification tags!")
            return
        }

        try {
            val tags = service.fetchTagGroups()
            val optIns = tags.toOptIns()

            optInState.update { optIns.toMutableSet() }
        } catch (throwable: Throwable) {
            // Every failure is logged and swallowed, which leaves the previous set and keeps the
            // collecting coroutine alive; a 404 is only a warning.
            if (throwable is HttpException && throwable.code() == 404) {
                Logger.instance.warn("Notification tags response: 404")
            } else {
                Logger.instance.error(throwable, "Error getting notification tags")
            }
        }
    }

    /**
     * A null notifications list gives an empty set, and tags for which fromTag returns null are
     * dropped, so three tags with one unmatched give two categories.
     */
    private fun TagGroupsResponse.toOptIns(): Set<InboxCategory> =
        tagGroups.notifications
            ?.mapNotNull { InboxCategory.fromTag(it) }
            ?.toSet()
            .orEmpty()

    override fun setCountry(country: Country) {
        airship.setCountry(country)
    }

    /**
     * Removes the category's tag from Airship and drops the category from the local set.
     */
    override fun addCountry(optIn: InboxCategory) {
        airship.removeTag(
            tag = optIn.tag
        )

        optInState.update { it - optIn }
    }

    override fun setAllowedCountries(optIns: Set<InboxCategory>) {
        airship.setTags(
            tags = optIns.map(InboxCategory::tag).toSet()
        )

        optInState.update { optIns.toMutableSet() }
    }

    /**
     * Adds the category's tag to Airship and the category to the local set, the reverse of
     * addCountry.
     */
    override fun removeCountry(optIn: InboxCategory) {
        airship.addTag(
            tag = optIn.tag
        )

        optInState.update { it + optIn }
    }

    override fun isCountrySelected(optIn: InboxCategory): Boolean =
        countries.value.contains(optIn)
}
