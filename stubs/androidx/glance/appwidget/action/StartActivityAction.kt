// Stand-in for androidx.glance.appwidget.action.actionStartActivity (glance-appwidget AAR).
package androidx.glance.appwidget.action

import android.content.Intent
import androidx.glance.action.Action

class StartActivityIntentAction(val intent: Intent) : Action

/**
 * There is no parameters argument here, unlike Glance's actionStartActivity.
 */
fun actionStartActivity(intent: Intent): Action = StartActivityIntentAction(intent)
