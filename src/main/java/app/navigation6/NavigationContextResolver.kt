package app.navigation6

import androidx.fragment.app.Fragment

/**
 * Takes the responsibility of retrieving [NavigationContext] information based
 * on certain arguments. Some of the arguments can contain a [NavigationContext]
 * or no information at all.
 */
object NavigationContextResolver {
    /**
     * Returns the given fragment's [NavigationContext],
     * or an empty [NavigationContext] if no information can be retrieved.
     */
    fun fromFragment(fragment: Fragment) =
        fragment.fromFragment() ?: NavigationContext()
}
