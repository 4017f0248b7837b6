/*
 * Extension helpers that check, request and explain the notification permission for a
 * LifecycleOwner, each accepting only activity or fragment owners. For an unsupported owner,
 * isPermissionGranted logs and returns false, while the other two throw IllegalArgumentException.
 */
package app.notifications2

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import logging.Logger

fun LifecycleOwner.isPermissionGranted(): Boolean {
    val localContext = when (val lifecycleOwner = this) {
        is Activity -> lifecycleOwner
        is Fragment -> lifecycleOwner.context
        else -> {
            Logger.warn("Provided lifecycleOwner must be either an Activity or a Fragment")
            return false
        }
    }
    return ContextCompat.checkSelfPermission(localContext!!, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/**
 * Accepts only a Fragment or an AppCompatActivity, unlike the checks that take any Activity; the
 * callback receives the owner and whether the permission was granted. Like any
 * registerForActivityResult call, it has to run before the owner reaches STARTED.
 */
fun LifecycleOwner.registerForPermissionResult(callback: (LifecycleOwner, Boolean) -> Unit): ActivityResultLauncher<String> =
    when (val activity = this) {
        is Fragment -> activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            callback(activity, result)
        }
        is AppCompatActivity -> activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            callback(activity, result)
        }
        else -> throw IllegalArgumentException("Provided lifecycleOwner must be either an AppCompatActivity or a Fragment")
    }

/**
 * True when the system would show a rationale, which Android reports after the user has denied
 * once without choosing not to be asked again.
 */
fun LifecycleOwner.shouldShowPermissionRationale(): Boolean =
    when (val localContext = this) {
        is Fragment -> localContext.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
        is Activity -> localContext.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
        else -> throw IllegalArgumentException("Provided context must be either an Activity or a Fragment")
    }
