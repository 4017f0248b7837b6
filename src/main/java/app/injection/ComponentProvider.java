package app.injection;

import app.startup.MultiPaneNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ComponentProvider implements Provider {

    /**
     * Any result that is not a SettingsNavigator fails the cast with ClassCastException.
     */
    public static SettingsNavigator resolve(final MultiPaneNavigation multiPaneNavigation) {
        return Preconditions.checkNotNullFromProvides(SettingsNavigatorFactory.Companion.create(multiPaneNavigation));
    }
}
