/*
 * Builds the Analytics2 implementation by pairing caller-supplied repositories, settings and scope
 * with the default Firebase Analytics and Crashlytics instances. Creating the tracker immediately
 * launches its consent collector, and its subscription collector when enrichment is on, in the
 * given applicationScope.
 */
package analytics2

import analytics.events.Analytics2
import analytics.events.ProductAnalyticsTracker
import analytics.firebase.getFirebaseAnalytics
import app.consent.PrivacyRepository
import app.language.LanguageSettings
import app.settings2.UserSettings
import app.logging.teller.TellerLogger
import com.evsazo.shop.features.FeatureFlags
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.CoroutineScope
import subscription.SubscriptionRepository

abstract class AnalyticsTrackerFactory {

    companion object {

        /**
         * Each call builds a new tracker with its own collectors, so calling it more than once
         * applies consent and logs user properties more than once.
         */
        internal fun create(
            featureFlags: FeatureFlags,
            productAnalyticsRepository: ProductAnalyticsTracker,
            tellerLogger: TellerLogger,
            privacyRepository: PrivacyRepository,
            languageProvider: LanguageSettings,
            countryProvider: UserSettings,
            subscriptionRepository: SubscriptionRepository,
            applicationScope: CoroutineScope,
        ): Analytics2 {
            return AnalyticsTracker(
                featureFlags = featureFlags,
                firebaseAnalytics = Firebase.getFirebaseAnalytics(),
                firebaseCrashlytics = Firebase.crashlytics,
                productAnalyticsRepository = productAnalyticsRepository,
                tellerLogger = tellerLogger,
                privacyRepository = privacyRepository,
                languageProvider = languageProvider,
                countryProvider = countryProvider,
                subscriptionRepository = subscriptionRepository,
                applicationScope = applicationScope,
            )
        }
    }
}
