/*
 * Fetches the accessibility system service from a context, yielding null if it is absent or not an
 * AccessibilityManager.
 */
package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityManagerProvider {

  fun getAccessibilityManager(context: Context): AccessibilityManager? {
    val service: Any? = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
    return service as? AccessibilityManager
  }
}
