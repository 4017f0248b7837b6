/*
 * Sends app analytics to Firebase Analytics and mirrors each event it logs to the teller logger as
 * a map of string values. On construction it collects the consent flow to apply Google consent
 * mode and switch collection on or off. When the enrichment flag is on, it also collects
 * subscription context to publish the select_member user property and records the app instance id
 * as a user property. Events pass through logEvent, which either writes them to Firebase directly
 * or first enriches product events in the background with price and item data. setCurrentPage
 * writes Crashlytics breadcrumbs and, behind the same flag, a screen view event.
 */
package analytics2

import android.os.Bundle
import analytics.events.Analytics2
import analytics.events.ConsentState
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import analytics.events.FirebaseEvent
import analytics.events.ProductAnalyticsTracker
import analytics.events.ProductsFirebaseEvent
import analytics.firebase.ParamWriter
import app.consent.ConsentStatus
import app.consent.PrivacyRepository
import app.consent.toDataSharingStatus
import app.settings2.UserSettings
import dispatchers.AppDispatchers
import app.language.LanguageSettings
import logging.Logger
import app.logging.teller.TellerLogger
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscription.MemberType
import subscription.Subscription
import subscription.SubscriptionRepository

/**
 * Implements Analytics2. The constructor starts long-running collectors in applicationScope, so
 * creating an instance has side effects.
 */
internal class AnalyticsTracker(
    private val featureFlags: FeatureFlags,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val productAnalyticsRepository: ProductAnalyticsTracker,
    private val tellerLogger: TellerLogger,
    private val privacyRepository: PrivacyRepository,
    private val languageProvider: LanguageSettings,
    private val countryProvider: UserSettings,
    private val subscriptionRepository: SubscriptionRepository,
    private val applicationScope: CoroutineScope,
) : Analytics2 {

    companion object;

    init {
        // set google consent mode (IF DataUsageConsent IS MADE)
        applicationScope.launch {
            // collectLatest cancels the block for an older consent as soon as a newer one arrives,
            // so only the latest consent finishes being applied.
            privacyRepository.consentFlow.collectLatest { consent ->
                if (!consent.isDataUsageDenied) {
                    val dataUsageDictionary = consent.dataUsage.preferences

                    // setConsent returns early when GOOGLE_CONSENT_MODE is off, but
                    // setAnalyticsEnabled below still runs.
                    setConsent(
                        consent = dataUsageDictionary.toDataSharingStatus().toConsentState(),
                    )

                    // If a newer consent is emitted within these 100 ms, this block is cancelled
                    // before collection is toggled.
                    delay(100L)

                    // Only ACCEPTED enables collection; DECLINED and UNKNOWN both disable it.
                    setAnalyticsEnabled(
                        enabled = dataUsageDictionary.toDataSharingStatus() == ConsentStatus.ACCEPTED,
                    )
                }
            }
        }
        // The flag is read once at construction, so turning it on later does not start these
        // collectors.
        if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
            applicationScope.launch {
                // distinctUntilChanged drops equal consecutive subscription lists, so the user
                // property and teller event are not re-sent for unchanged data.
                subscriptionRepository.getContextFlow()
                    .distinctUntilChanged()
                    .collectLatest { subscriptions ->
                        logSelectMember(subscriptions = subscriptions)
                    }
            }

            registerGoogleClientId()
        }
    }

    /**
     * Merges params over the event's own values, with params winning on duplicate keys, and
     * stringifies every value. For example, values {a=1} plus params {a=2, b=null} give {a="2",
     * b="null"}.
     */
    private fun sendEventParams(
        event: FirebaseEvent,
        params: Map<String, Any?> = mapOf(),
    ) {
        val eventParams = event.values + params

        val tellerEvent =
            FirebaseTellerEvent(
                name = event.name.name,
                values = eventParams.mapValues { it.value.toString() },
            )

        tellerLogger.log(tellerEvent)
    }

    private fun logSelectMember(subscriptions: List<Subscription>) {
        // Uses the first SELECT subscription only. An empty list or a list with no SELECT entry
        // yields false.
        val isSelected = subscriptions.firstOrNull { it.type == MemberType.SELECT }?.isActive ?: false
        val property = "select_member"
        // The user property is stored as the text "true" or "false".
        firebaseAnalytics.setUserProperty(property, isSelected.toString())

        sendEventParams(
            DefaultFirebaseEvent(
                name = EventName.CustomUserPropertyEvent,
                values = mapOf(property to isSelected),
            ),
        )
    }

    private fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        // This goes through logEvent, so with the enrichment flag on it takes the
        // DefaultFirebaseEvent path.
        logEvent(
            event = DefaultFirebaseEvent(
                name = EventName.CustomSetAnalyticsCollectionEvent,
                values = mapOf("enabled" to enabled),
            ),
        )
    }

    private fun registerGoogleClientId() {
        firebaseAnalytics.appInstanceId.addOnCompleteListener {
            onClientIdTask(it)
        }
    }

    /**
     * A failed task or a null id is ignored, and no property or teller event is written.
     */
    private fun onClientIdTask(task: Task<String>) {
        if (task.isSuccessful) {
            val clientId = task.result
            if (clientId != null) {
                val property = "google_client_id"
                firebaseAnalytics.setUserProperty(property, clientId)

                sendEventParams(
                    DefaultFirebaseEvent(
                        name = EventName.CustomUserPropertyEvent,
                        values = mapOf(property to clientId),
                    ),
                )
            }
        }
    }

    /**
     * Maps each ConsentStatus to the ConsentState of the same name, one to one.
     */
    private fun ConsentStatus.toConsentState(): ConsentState {
        return when (this) {
            ConsentStatus.ACCEPTED -> ConsentState.ACCEPTED
            ConsentStatus.DECLINED -> ConsentState.DECLINED
            ConsentStatus.UNKNOWN -> ConsentState.UNKNOWN
        }
    }

    /**
     * Flattens each bundle into one "key=value, key=value" string for the teller map. For example,
     * ("items", [bundle{id=1}, bundle{id=2}]) becomes {"items": ["id=1", "id=2"]}. getString gives
     * null for non-String values, which then prints as "key=null".
     */
    private fun Pair<String, Array<Bundle>>.toBundleParams(): Map<String, List<String>> {
        val (key, bundles) = this
        val list = bundles.map { bundle ->
            bundle.keySet().joinToString(separator = ", ") { key ->
                "$key=${bundle.getString(key)}"
            }
        }
        return mapOf(
            key to list,
        )
    }

    override suspend fun resetAnalyticsData() {
        // The reset runs on AppDispatchers.Dispatchers.IO and suspends the caller until it
        // finishes.
        withContext(AppDispatchers.Dispatchers.IO) {
            firebaseAnalytics.resetAnalyticsData()
        }
    }

    override fun logEvent(event: FirebaseEvent) {
        Logger.log("Analytics logevent: %s params: %s", event.name, event.values)
        // Stays empty on every path except the product path, where the coroutine adds enrichment
        // data to it.
        var eventSpecificPropertiesToAdd: Map<String, Any?> = mapOf()

        if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
            when (event) {
                is DefaultFirebaseEvent -> {
                    val eventName = event.name.name
                    val params = ParamWriter()
                    params.putParams(event.values)

                    val bundle = params.build()

                    firebaseAnalytics.logEvent(eventName, bundle)
                    sendEventParams(event = event, params = eventSpecificPropertiesToAdd)
                }

                is ProductsFirebaseEvent -> {
                    // Product events are logged asynchronously, so logEvent returns before this
                    // event reaches Firebase. Its order relative to events logged afterwards is
                    // not kept.
                    applicationScope.launch {
                        // A failed lookup becomes null, and the event is then logged with only its
                        // own values.
                        val analyticsComponentData = productAnalyticsRepository
                            .trackTheAnalytics(productIds = event.products)
                            .getOrNull()

                        // Totals are added only when the event asks for them and product data was
                        // found. Items are added whenever product data was found.
                        val totalPriceParams: Map<String, Any>? =
                            if (event.shouldEnrichWithTotalValue && analyticsComponentData != null) {
                                EcommerceBundles.priceParams(analyticsComponentData)
                            } else {
                                null
                            }
                        val itemsBundle = if (analyticsComponentData != null) {
                            EcommerceBundles.itemsBundle(analyticsComponentData)
                        } else {
                            null
                        }

                        val eventName = event.name.name
                        val params = ParamWriter()
                        params.putParams(event.values)

                        if (totalPriceParams != null) {
                            params.putParams(totalPriceParams)
                            eventSpecificPropertiesToAdd = eventSpecificPropertiesToAdd + totalPriceParams
                        }
                        if (itemsBundle != null) {
                            // The pair's first element is the Firebase parameter key, and the
                            // second is the array of item bundles.
                            params.putBundles(key = itemsBundle.first, value = itemsBundle.second)
                            eventSpecificPropertiesToAdd = eventSpecificPropertiesToAdd + itemsBundle.toBundleParams()
                        }

                        val bundle = params.build()

                        firebaseAnalytics.logEvent(eventName, bundle)
                        Logger.log("Analytics logevent: %s params enriched data: %s", event.name, eventSpecificPropertiesToAdd)
                        sendEventParams(event = event, params = eventSpecificPropertiesToAdd)
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        } else {
            // With enrichment off, every event type, including product events, is logged with only
            // its own values and no enrichment.
            val eventName = event.name.name
            val params = ParamWriter()
            params.putParams(event.values)

            val bundle = params.build()

            firebaseAnalytics.logEvent(eventName, bundle)

            sendEventParams(event = event, params = eventSpecificPropertiesToAdd)
        }
    }

    override fun setCurrentPage(
        value: String,
        fragTag: String?,
    ) {
        // The Crashlytics log and custom key are written whether or not the enrichment flag is on.
        firebaseCrashlytics.log("CurrentPage: $value")
        firebaseCrashlytics.setCustomKey("lastKnownPage", value)

        if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
            logEvent(
                event = DefaultFirebaseEvent(
                    name = EventName.ScreenViewEvent,
                    values = with(EcommerceBundles) {
                        // The screen view event carries the screen name, the optional fragment tag
                        // as page_type, and the user's country and language codes.
                        mutableMapOf<String, Any>()
                            .putIfNotNull(key = "screen_name", value = value)
                            .putIfNotNull(key = "page_type", value = fragTag)
                            .putIfNotNull(key = "country", value = countryProvider.country.name)
                            .putIfNotNull(key = "language", value = languageProvider.getLanguage().code)
                    },
                ),
            )
        }
    }

    /**
     * Applies one status to all four consent types, so UNKNOWN is treated the same as DECLINED and
     * maps to DENIED.
     */
    fun setConsent(consent: ConsentState) {
        if (!featureFlags.isEnabled(Feature.GOOGLE_CONSENT_MODE)) {
            return
        }

        Logger.log("Analytics logevent: Consent $consent")

        // type of consented Google services
        val status = if (consent == ConsentState.ACCEPTED) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        val consentMap: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
            FirebaseAnalytics.ConsentType.AD_STORAGE to status,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status,
        )

        firebaseAnalytics.setConsent(consentMap)
        // Mirrors the consent map as a string map, for example {ANALYTICS_STORAGE=GRANTED,
        // AD_STORAGE=GRANTED, AD_USER_DATA=GRANTED, AD_PERSONALIZATION=GRANTED}.
        logEvent(
            DefaultFirebaseEvent(
                name = EventName.CustomSetConsentEvent,
                values = consentMap
                    .mapKeys { (consentType, _) -> consentType.name }
                    .mapValues { (_, status) -> status.name },
            ),
        )
    }
}
