package navigation

import android.content.Context
import android.content.Intent

/**
 * Starts the intent as the root of a new task, closing the activities of the current one.
 */
fun start(context: Context, intent: Intent) {
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
