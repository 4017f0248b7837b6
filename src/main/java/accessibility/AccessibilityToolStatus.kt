package accessibility

import android.content.Context

/**
 * Whether the user browses with an accessibility tool (a screen reader exploring by touch); the
 * product page then skips the add-on page after adding to the basket.
 */
class AccessibilityToolStatus(private val context: Context) {

    fun isEnabled(): Boolean =
        AccessibilityManagerProvider.getAccessibilityManager(context)?.isTouchExplorationEnabled == true
}
