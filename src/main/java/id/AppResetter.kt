/*
 * Wipes the app's stored user state and can relaunch it. resetAll runs the private steps one after
 * another with andThen. Each step is wrapped in onErrorComplete, so a failing step ends early and
 * the chain moves on to the next one. The chain subscribes on the main scheduler. Steps built with
 * rxCompletable run their suspend calls on the IO dispatcher instead. restartApp is separate and
 * does not depend on the reset having run.
 */
package id

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.auth3.TokenStorage
import app.norroria.LocalBasketStorage
import app.cache.CacheClearing
import environment.EnvironmentStorage
import app.flags2.FlagRepository
import app.producthistory.ProductHistoryRepository
import app.rating.RatingTracker
import app.review.data.ReviewStore
import app.session.SessionManager
import app.settings.KeyValueStore
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import apikey.ApiKeyStore
import com.google.firebase.installations.FirebaseInstallations
import wishlistcontract.LocalWishListStorageContract as WishListStorage
import app.settings.RemoteSettings
import io.reactivex.rxjava3.core.Completable
import navigation.start
import logging.Logger
import onboarding.OnboardingPrefs
import preferences.PreferenceStore
import dispatchers.AppDispatchers
import scheduler.SchedulerProvider as Schedulers
import kotlinx.coroutines.rx3.rxCompletable
import app.theme.ThemeRepository
import app.theme2.ThemeRepository as DayNightThemeRepository
import java.util.concurrent.TimeUnit

class AppResetter(
    private val defaultOptInPreferences: PreferenceStore,
    private val analyticsTracker: AnalyticsTracker,
    private val apiKeyStore: ApiKeyStore,
    private val localWishListStorage: WishListStorage,
    private val searchHistoryRepository: ReviewStore,
    private val sessionManager: SessionManager,
    private val productHistoryRepository: ProductHistoryRepository,
    private val tokenRepository: TokenStorage,
    private val rateThisApp: RatingTracker,
    private val genericPreferences: KeyValueStore,
    private val environmentStorage: EnvironmentStorage,
    private val dayNightThemeRepository: DayNightThemeRepository,
    private val remoteSettings: RemoteSettings,
    private val themeRepository: ThemeRepository,
    private val clearCacheInteractor: CacheClearing,
    private val oneTimeFlags: FlagRepository,
    private val schedulers: Schedulers,
    private val localBasketStorage: LocalBasketStorage,
    private val gamePreferences: PreferenceStore
) : AppResetContract {

    /**
     * Each step starts only after the previous one completes, so the logout runs after local data,
     * search history and product history have been handled. Every step ends in onErrorComplete, so
     * the returned Completable completes even when a step fails.
     */
    override fun resetAll(): Completable {
        return clearLocalData()
            .andThen(clearSearchHistory())
            .andThen(clearProductHistory())
            .andThen(logoutWithTimeout())
            .andThen(resetAnalytics())
            .andThen(resetRemoteSettings())
            .andThen(clearOptInPreferences())
            .andThen(resetUserPreferences())
            .andThen(resetOneTimeFlags())
            .andThen(clearGamePreferences())
            .andThen(clearCacheInteractor.clear().onErrorComplete())
            .subscribeOn(schedulers.main())
            .doOnSubscribe {
                // Both doOnSubscribe callbacks run at subscription, before the first step starts,
                // so the reset event is tracked even when later steps fail.
                analyticsTracker.track(AnalyticsAction(firebase = DefaultFirebaseEvent(EventName.ResetApp)))
            }
            .doOnSubscribe {
                Logger.i("Reset app...")
            }
    }

    private fun resetUserPreferences(): Completable {
        return Completable
            .fromAction {
                // Both clears share one action, so if the first throws, the rating preferences are
                // not cleared.
                genericPreferences.clear()
                rateThisApp.clearPreferences()
            }
            .onErrorComplete()
    }

    private fun clearLocalData(): Completable {
        return Completable.wrap(Completable.fromAction {
            // The four clears run in order inside one action, so a throw in one skips those after
            // it. onErrorComplete still lets the chain continue.
            localBasketStorage.clear()
            localWishListStorage.clearStorage()
            themeRepository.clear()
            dayNightThemeRepository.clear()
        }).onErrorComplete()
    }

    private fun clearOptInPreferences(): Completable {
        return Completable
            .fromAction {
                defaultOptInPreferences.clear()
            }
            .onErrorComplete()
    }

    private fun clearProductHistory(): Completable {
        // The suspend call runs on the IO dispatcher, and any exception it throws is swallowed by
        // onErrorComplete.
        return rxCompletable(AppDispatchers.io()) {
            productHistoryRepository.refreshHistory()
        }
            .onErrorComplete()
    }

    private fun clearSearchHistory(): Completable {
        return rxCompletable(AppDispatchers.io()) {
            // This runs on the IO dispatcher like the product history step, and any exception it
            // throws is also swallowed.
            searchHistoryRepository.load()
        }
            .onErrorComplete()
    }

    private fun logoutWithTimeout(): Completable {
        // Invalidation is given 10 seconds. The stored credentials below are cleared whether it
        // finishes, times out or fails, and the chain still continues.
        return sessionManager.terminateSessionAsync(onLogout = true)
            .timeout(10000, TimeUnit.MILLISECONDS, schedulers.computation())
            .onErrorComplete()
            .andThen(Completable.fromAction {
                // These three clears share one action, so a throw from one skips the clears after
                // it.
                apiKeyStore.clearKey()
                environmentStorage.clear()
                tokenRepository.clearToken()
            }).onErrorComplete()
    }

    private fun resetAnalytics(): Completable {
        return rxCompletable(AppDispatchers.io()) {
            // If this call throws, the Firebase installation is not deleted. The Task returned by
            // delete is not awaited, so this step can complete before the deletion does.
            analyticsTracker.resetAppsFlyer()
            FirebaseInstallations.getInstance().delete()

        }.onErrorComplete()
    }

    private fun resetRemoteSettings(): Completable {
        return rxCompletable(AppDispatchers.io()) {
            remoteSettings.refresh()
        }.onErrorComplete()

    }

    private fun clearGamePreferences(): Completable {
        return Completable
            .fromAction { gamePreferences.clear() }
            .onErrorComplete()
    }

    private fun resetOneTimeFlags(): Completable {
        return Completable
            .fromAction {
                // This writes false to the onboarding-shown preference from the shared
                // OnboardingPrefs instance.
                oneTimeFlags.setFlag(
                    OnboardingPrefs.instance.onboardingShownPref,
                    false
                )
            }
            .onErrorComplete()
    }

    /**
     * The intent names the launch activity by its fully qualified class name as a string, so
     * renaming or moving that class is not caught at compile time.
     */
    override fun restartApp(context: Context) {
        val startIntent = Intent()
            .setComponent(
                ComponentName(
                    context,
                    "com.evsazo.shop.launch.ui.LaunchActivity"
                )
            )
        start(context, startIntent)
    }

    companion object
}
