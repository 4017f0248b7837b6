/*
 * Filters elements before handing them to an M2Listener. Render and view tracking are each gated
 * by a feature flag, and render tracking reports each id only once. Container renders also carry a
 * measurement context built from navigation data in the saved state.
 */
package app.analytics2

import androidx.lifecycle.SavedStateHandle
import app.navigation6.fromSavedStateHandle
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags

internal class M2Tracker(
    private val m2: M2Listener,
    private val savedStateHandle: SavedStateHandle,
    featureFlags: FeatureFlags,
) {
    companion object {
        private val FACTORY = ContextFactory()
    }
    /**
     * Each flag is read on first use and then cached for the tracker's lifetime, so later flag
     * changes have no effect here.
     */
    private val rendersEnabled by lazy { featureFlags.isEnabled(Feature.M2_SIMPLE_SHOP_RENDERS) }
    private val viewsEnabled by lazy { featureFlags.isEnabled(Feature.M2_SIMPLE_SHOP_VIEWS) }
    /**
     * Ids already reported as rendered; they are kept in memory for this tracker instance only.
     */
    private val seenIds = mutableSetOf<String>()

    private class ContextFactory {
        fun create(savedStateHandle: SavedStateHandle): MeasurementContext {
            return createContext(savedStateHandle,)
        }

        private fun createContext(savedStateHandle: SavedStateHandle): MeasurementContext {
            // When no navigation context is found, url, referrer and m2HookId all come out null.
            val navigationContext = fromSavedStateHandle(savedStateHandle)
            return MeasurementContext(
                url = navigationContext?.referrer?.toUrl,
                referrer = navigationContext?.referrer?.referrer,
                m2HookId = navigationContext?.m2HookId,
            )
        }
    }

    private val isRendersEnabled: Boolean
        get() = rendersEnabled

    private val isViewsEnabled: Boolean
        get() = viewsEnabled

    private fun trackContainer(container: M2Container) {
        val context = FACTORY.create(savedStateHandle,)
        m2.track(container, context)
    }

    private fun trackGroup(group: M2Group) {
        m2.track(group,)
    }

    private fun trackItem(item: M2Item) {
        m2.track(item, )
    }

    fun track(element: M2Element) {
        if (isRendersEnabled) {
            // add returns false for an id already seen, so later renders of the same element are
            // dropped. Ids are recorded only while renders are enabled.
            if (seenIds.add(element.id)) {
                when (element) {
                    is M2Container -> trackContainer(element)
                    is M2Group -> trackGroup(element)
                    is M2Item -> trackItem(element)
                }
            }
        }
    }

    fun trackView(element: M2Element) {
        if (isViewsEnabled) {
            // Views are not deduplicated. Groups have no view tracking, so they fall to the else
            // branch and are ignored.
            when (element) {
                is M2Container -> m2.trackView(element)
                is M2Item -> m2.trackView(element)
                else -> {}
            }
        }
    }
}
