package app.navigation6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle

/**
 * Retrieves the activity's [NavigationContext] from its intent.
 */
fun Activity.fromActivity() = intent.fromIntent()

/**
 * Retrieves a [NavigationContext] from this intent.
 */
fun Intent.fromIntent() = IntentCompat.getParcelableExtra(this, FEATURE_KEY, NavigationContext::class.java)

/**
 * Retrieves the fragment's [NavigationContext] from its arguments
 */
fun Fragment.fromFragment() =
    arguments?.let { BundleCompat.getParcelable(it, FEATURE_KEY, NavigationContext::class.java) }

/**
 * Retrieves a [NavigationContext] from the saved state's [SavedStateHandle].
 */
fun SavedStateHandle.fromSavedStateHandle() =
    get<NavigationContext>(FEATURE_KEY)

/**
 * Add the given [NavigationContext] to the intent for starting an Activity.
 */
fun Intent.addToIntent(navigationContext: NavigationContext?) =
    apply { navigationContext?.let { putExtra(FEATURE_KEY, it) } }

/**
 * Add the given [NavigationContext] to the bundle for constructing a Fragment.
 */
fun Bundle.addToBundle(navigationContext: NavigationContext?) =
    apply { navigationContext?.let { putParcelable(FEATURE_KEY, it) } }

/**
 * Add the given [NavigationContext] to the fragment's arguments.
 */
fun Fragment.addToFragment(navigationContext: NavigationContext?) =
    apply { arguments = (arguments ?: Bundle()).addToBundle(navigationContext) }

/**
 * The same key is used for intent extras, fragment arguments and SavedStateHandle lookups. A
 * SavedStateHandle seeded from fragment arguments finds only what addToBundle or addToFragment
 * wrote here. Renaming it stops older saved states from resolving, so callers fall back to an
 * empty NavigationContext.
 */
private const val FEATURE_KEY = "navigationContext"

/**
 * The same, called with the handle as argument.
 */
@JvmName("fromSavedStateHandleArgument")
fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = savedStateHandle.fromSavedStateHandle()
