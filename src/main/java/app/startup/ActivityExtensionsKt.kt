/*
 * Runs the activity's back handling through its OnBackPressedDispatcher callbacks.
 */
package app.startup

import androidx.activity.ComponentActivity

fun ComponentActivity.dispatchBackPress() {
    onBackPressedDispatcher.onBackPressed()
}
