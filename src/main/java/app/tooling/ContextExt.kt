/*
 * Follows the baseContext chain of ContextWrappers until it reaches an AppCompatActivity, or
 * returns null.
 */
package app.tooling

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Context.findActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
