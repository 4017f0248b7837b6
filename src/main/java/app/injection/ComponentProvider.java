package app.injection;

import app.startup.MultiPaneNavigation;

import ch0.c_2;
import ch0.d_2;

public abstract class ComponentProvider implements d_2 {

    /**
     * Any result that is not a SettingsNavigator fails the cast with ClassCastException.
     */
    public static SettingsNavigator resolve(final MultiPaneNavigation multiPaneNavigation) {
        return (SettingsNavigator) c_2.d(SettingsNavigatorFactory.Companion.provideSettingsNavigator(multiPaneNavigation));
    }
}
