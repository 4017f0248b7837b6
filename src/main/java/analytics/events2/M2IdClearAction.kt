/*
 * Executing it calls M2Analytics.clearRender with the stored m2Id.
 */
package analytics.events2

import actions.Action
import analytics.m2.M2Analytics

class M2IdClearAction(
    private val m2Id: String,
) : Action {
    override fun execute() {
        M2Analytics.clearRender(m2Id)
    }
}
