/*
 * Provides a settings navigator made from the multi-pane navigation. The Dagger null check throws
 * if the factory returns null.
 */
package app.injection;

import app.startup.MultiPaneNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ComponentProvider implements Provider {

    public static SettingsNavigator resolve(final MultiPaneNavigation multiPaneNavigation) {
        return Preconditions.checkNotNullFromProvides(SettingsNavigatorFactory.Companion.create(multiPaneNavigation));
    }
}
