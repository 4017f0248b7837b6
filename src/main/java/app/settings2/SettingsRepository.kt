/*
 * Keeps user settings in two stores: explicit content, the wish list tooltip flag and the country
 * go to userSettingsPrefs, while the first-purchase flag goes to genericSettings. Explicit content
 * and first purchase are saved as the strings "true" or "false" and read back by string
 * comparison, while the tooltip flag uses the store's boolean form. The country is parsed from its
 * enum name, held in memory after the first read, and replaced by a detected country when nothing
 * valid is stored.
 */
package app.settings2

import app.settings.KeyValueStore
import com.evsazo.shop.user.country.Country
import country.CountryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import preferences.PreferenceStore

internal class SettingsRepository(
    private val userSettingsPrefs: PreferenceStore,
    private val genericSettings: KeyValueStore,
    private val countryProvider: CountryProvider,
) : UserSettings {

    /**
     * Filled by the first country read or by the setter, so later reads skip the store.
     */
    private var cachedCountry: Country? = null

    override fun setExplicitContent(showExplicitContent: Boolean) =
        userSettingsPrefs.put(KEY_EXPLICIT_CONTENT, showExplicitContent.toString())

    /**
     * Only the exact string "true" enables it, so a missing or malformed value reads as false.
     */
    override val isExplicitContentEnabled: Boolean
        get() = userSettingsPrefs.get(KEY_EXPLICIT_CONTENT, "false") == "true"

    override fun observeExplicitContent(): Flow<Boolean> {
        val flow = userSettingsPrefs.observe(KEY_EXPLICIT_CONTENT, "false")
        // Each string the store emits becomes true only when it equals "true".
        return ExplicitContentFlow(flow)
    }

    override fun setSeenWishListTooltip(seen: Boolean) {
        userSettingsPrefs.put(KEY_SEEN_WISH_LIST_TOOLTIP, seen)
    }

    override fun observeSeenWishListTooltip(): Flow<Boolean> =
        userSettingsPrefs.observe(KEY_SEEN_WISH_LIST_TOOLTIP, false)

    override fun setFirstPurchaseMade(isFirstPurchase: Boolean) =
        genericSettings.put(KEY_FIRST_PURCHASE_MADE, isFirstPurchase.toString())

    /**
     * Any value other than the string "true" counts as no first purchase yet.
     */
    override fun hasMadeFirstPurchase(): Boolean =
        genericSettings.get(KEY_FIRST_PURCHASE_MADE) == "true"

    override val countryCode: String
        get() = country.code

    override var country: Country
        get() {
            cachedCountry?.let {
                return it
            }

            // The empty default is no enum name, so valueOf throws and detection runs.
            return userSettingsPrefs.get(KEY_COUNTRY, "").let {
                try {
                    Country.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    // An empty value means nothing was stored, so only a real parse failure is
                    // logged.
                    if (it.isNotEmpty()) {
                        Logger.instance.error(
                            cause = ex,
                            message = "Could not parse user's country from preferences: $it"
                        )
                    }
                    resolveDefaultCountry()
                }
            }.also {
                // Caches parsed and detected countries alike, so detection runs at most once until
                // the setter replaces the value.
                cachedCountry = it
            }
        }
        set(country) {
            cachedCountry = country
            userSettingsPrefs.putString(KEY_COUNTRY, country.name)
        }

    /**
     * Saves the detected country, but only the getter puts it into cachedCountry.
     */
    fun resolveDefaultCountry(): Country {
        return countryProvider.detectCountry()
            .also {
                userSettingsPrefs.put(KEY_COUNTRY, it.name)
            }
    }

    /**
     * Cold wrapper: every collect starts a new collection of the source.
     */
    private class ExplicitContentFlow(private val source: Flow<String>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it == "true")
            }
        }
    }

    companion object {
        const val KEY_EXPLICIT_CONTENT = "EXPLICIT_CONTENT"
        const val KEY_COUNTRY = "COUNTRY"
        const val KEY_FIRST_PURCHASE_MADE = "FIRST_PURCHASE_MADE"
        const val KEY_SEEN_WISH_LIST_TOOLTIP = "SEEN_WISH_LIST_TOOLTIP"
    }
}
