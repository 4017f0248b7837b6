/*
 * Delivers actions and screen states to AdobeAnalytics on IO-dispatched coroutines. It can hold
 * back mergeable actions so that a state arriving within 300 ms can absorb them. The mutex guards
 * the shared queue: queueAndSend adds an action and later removes it, and trackState drains
 * matching actions under the same lock. Whichever side removes an action first wins, so a queued
 * action is either merged into a state or sent alone. Both paths add the general tracking params
 * and merged ab_test_app values, and states also get a default searchType.
 */
package app.analytics.adobe

import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dispatchers.AppDispatchers.Dispatchers

class AdobeAnalyticsQueue(
    private val adobeAnalytics: AdobeAnalytics,
    private val dataProvider: TrackingParams,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
) {
    private val queue: MutableList<AdobeAnalyticsAction> = mutableListOf()
    private val mutex = Mutex()

    fun trackAction(action: AdobeAnalyticsAction) {
        scope.launch(Dispatchers.io()) {
            // The action is sent immediately when merging is turned off or the action opts out.
            // Otherwise it waits in the queue.
            if (!isMergeFeatureEnabled() || !action.isAllowedToMerge) {
                sendAction(action)
            } else {
                queueAndSend(action)
            }
        }
    }

    fun trackState(screenView: AdobeAnalyticsState) {
        scope.launch(Dispatchers.io()) {
            adobeAnalytics.trackState(
                mutex.withLock {
                    mergeWithQueued(
                        screenView,
                        queue,
                    )
                }.let {
                    // General params are added after the merge, and then searchType defaults to
                    // Browse if it is absent.
                    it.copy(
                        contextData = Utils.addDefaultSearchType(buildContextData(it.contextData))
                    )
                }
            )
        }
    }

    private fun isMergeFeatureEnabled() =
        featureFlags.isEnabled(Feature.ADOBE_MERGE_MEASUREMENTS)

    // Holds the action back briefly so a following state can absorb it; sends it alone if it is still queued.
    private suspend fun queueAndSend(analyticsAction: AdobeAnalyticsAction) {
        mutex.withLock {
            queue.add(analyticsAction)
        }
        // The lock is released during the delay, so trackState can drain the queue in the
        // meantime.
        delay(300L)
        val isStillQueued = mutex.withLock {
            // remove returns false when mergeWithQueued has already taken the action, and that
            // skips the separate send.
            queue.remove(analyticsAction)
        }
        if (isStillQueued) {
            sendAction(analyticsAction)
        }
    }

    private fun sendAction(analyticsAction: AdobeAnalyticsAction) =
        adobeAnalytics.trackAction(
            analyticsAction.copy(contextData = buildContextData(analyticsAction.contextData))
        )

    private fun buildContextData(specificData: Map<String, String?>): MutableMap<String, String?> {
        val generalData = dataProvider.build()
        // Specific values override general ones on shared keys. For example, general ab_test_app
        // "a,b" and specific "b,c" become "a,b,c".
        return (generalData + specificData).toMutableMap().let { contextData ->
            Utils.mergeAbTestApps(contextData, Utils.parseAbTestApps(generalData))
        }
    }

    // True when every key present in both maps has the same value in each.
    private fun allValuesMatch(dataA: Map<String, String?>, dataB: Map<String, String?>): Boolean {
        val commonKeys = dataA.keys.filter { it in dataB }
        return commonKeys
            .map { dataA[it] to dataB[it] }
            .all { it.first == it.second }
    }

    // Folds queued actions that agree with the state into its context data and removes them from the queue.
    private fun mergeWithQueued(
        analyticsState: AdobeAnalyticsState,
        queue: MutableCollection<AdobeAnalyticsAction>,
    ): AdobeAnalyticsState {
        // With an empty queue, the state is returned unchanged and not copied.
        if (queue.isEmpty()) return analyticsState
        val mergedData: MutableMap<String, String?> = analyticsState.contextData.toMutableMap()

        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val stateFromQueue = iterator.next()
            // The action is checked against mergedData, not the original state, so each merge
            // narrows what later actions must agree with. For example, with state {page=home},
            // action {page=home, btn=x} merges, and then action {btn=y} stays queued. An action
            // with no keys in common always matches.
            if (allValuesMatch(stateFromQueue.contextData, mergedData)) {
                // Shared keys already hold equal values, so this step only adds the action's new
                // keys.
                mergedData += stateFromQueue.contextData
                iterator.remove()
            }
        }
        return analyticsState.copy(contextData = mergedData)
    }

    companion object Utils {
        /**
         * Mutates and returns the passed map. An existing searchType key is kept, even if its
         * value is null.
         */
        private fun addDefaultSearchType(contextData: MutableMap<String, String?>): MutableMap<String, String?> {
            if ("searchType" !in contextData) {
                contextData["searchType"] = "Browse"
            }
            return contextData
        }

        private fun mergeAbTestApps(contextData: MutableMap<String, String?>, abTestApps: List<String>): MutableMap<String, String?> {
            if ("ab_test_app" in contextData) {
                // Runs only when the merged map already has ab_test_app. General entries come
                // first, then new entries from the map, and duplicates are dropped.
                contextData["ab_test_app"] = abTestApps.plus(parseAbTestApps(contextData))
                    .distinct()
                    .joinToString(",")
            }
            return contextData
        }

        /**
         * A missing or null value gives an empty list.
         */
        private fun parseAbTestApps(contextData: Map<String, String?>): List<String> =
            contextData["ab_test_app"]?.split(",") ?: emptyList()
    }
}
