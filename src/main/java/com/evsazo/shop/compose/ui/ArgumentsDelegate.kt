/*
 * Gives a property a lazy delegate that reads the player's Arguments from the activity's intent
 * extras on first access and caches them.
 */
package com.evsazo.shop.compose.ui

import android.app.Activity
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

/** Lazily reads the arguments stored in the activity's intent extras under [key]. */
class ArgumentsDelegate(
    private val key: String,
    private val activity: Activity
) : PropertyDelegateProvider<Any?, Lazy<VideoPlayerActivity.Companion.Arguments>> {
    override operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<VideoPlayerActivity.Companion.Arguments> = lazy {
        thisRef as Activity
        // Throws if the extra is missing or holds another type.
        activity.intent?.extras?.get(key) as VideoPlayerActivity.Companion.Arguments
    }
}
