/*
 * Builds a SettingsNavigator from a MultiPaneNavigation and does nothing more, so callers must
 * still pass it a FragmentManager.
 */
package app.injection

import app.startup.MultiPaneNavigation

abstract class SettingsNavigatorFactory {
    companion object {

        /**
         * Creates a [SettingsNavigator] for the given [multiPaneNavigation].
         */
        fun create(multiPaneNavigation: MultiPaneNavigation): SettingsNavigator {
            return SettingsNavigator(multiPaneNavigation)
        }
    }
}
