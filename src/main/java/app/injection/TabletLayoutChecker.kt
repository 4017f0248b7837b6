/*
 * Answers the multi-pane question from a boolean resource, so the result follows the resource
 * configuration in effect at each call.
 */
package app.injection

import android.content.Context
import app.resources.BoolResources
import app.startup.MultiPaneNavigation

/**
 * Determines if tablet layout is available.
 */
class TabletLayoutChecker(private val activityContext: Context) : MultiPaneNavigation {
    override fun isTabletLayout(): Boolean = activityContext.resources.getBoolean(BoolResources.multiPaneLayout)
}
