package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import accessibility.AccessibilityManagerProvider
import text.FormattedText

/**
 * Reads texts out through the screen reader, when one is on.
 */
class AccessibilityManager(
    private val context: Context,
) {
    fun announce(text: String) {
        announce(listOf(text))
    }

    /** Reads the texts out in the app's language. */
    @JvmName("announceTexts")
    fun announce(texts: List<FormattedText>) {
        announce(texts.map { it.format(context).toString() })
    }

    fun announce(texts: List<String>) {
        val manager = AccessibilityManagerProvider.getAccessibilityManager(context) ?: return
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.addAll(texts)
        manager.sendAccessibilityEvent(event)
    }
}
