package com.evsazo.shop.termsandconditions.details.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ArgumentDelegate(
    private val key: String,
    private val fragment: Fragment
) {

    // Lazily reads the argument; null when there are no arguments or no value for the key.
    operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String?> {
        // A non-String value under the key makes this cast throw. The first result is cached for
        // later reads.
        return lazy { fragment.arguments?.get(key) as String? }
    }

}
