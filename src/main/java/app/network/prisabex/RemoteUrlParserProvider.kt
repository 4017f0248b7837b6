package app.network.prisabex

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import preferences.PreferenceStore
import ixtazo.RuleSetLoader
import ixtazo.UrlRuleEngine

class RemoteUrlParserProvider(
    private val service: UrlRulesetService,
    private val preferences: PreferenceStore,
    private val context: CoroutineContext,
) : UrlParserProvider {
    companion object {
        private const val KEY = "url-parser-rules"
        private val TIMEOUT = 2.seconds
    }

    override suspend fun loadRules(): UrlRuleEngine {
        // check remote
        val remote = runCatching {
            // Any failure, including exceeding the two-second timeout, falls back to the stored
            // copy.
            withContext(context) { withTimeout(TIMEOUT) { service.fetchRuleset() } }
        }

        // choose json we will base ruleset on
        val json: String = if (remote.isFailure) {
            preferences.get(KEY, "")
        } else {
            remote.getOrThrow()
        }

        // load ruleset or default if cant load or no data
        val ruleSet = runCatching {
            val rulSet = RuleSetLoader.fromJson(json)
            // Stored only after parsing succeeds, so a malformed response never replaces the last
            // good ruleset.
            preferences.putString(KEY, json)
            rulSet
        }

        // Falls back to the stored copy, then to the defaults when neither source parses.
        return if (ruleSet.isFailure) {
            runCatching { RuleSetLoader.fromJson(preferences.get(KEY, "")) }
                .getOrElse { RuleSetLoader.loadDefault() }
        } else {
            ruleSet.getOrThrow()
        }
    }
}
