/*
 * Picks the toggle description: the formatted trial text if present, otherwise the subtitle.
 */
package selectblock

import android.content.Context
import ui.state.SelectBlockViewState

object SelectTitleResolver {
    fun SelectBlockViewState.resolveTitle(context: Context): String {
        return trialStringResource?.format(context)?.toString() ?: subtitle
    }
}
