/*
 * Exposes the settings overview layout resource ids for the fragment, each item and the menu.
 */
package app.settings3;

public abstract class SettingsLayoutIds {

    public static int fragmentLayout = R.layout.settings_overview_fragment;
    public static int itemLayout = R.layout.settings_overview_item;
    public static int menuLayout = R.layout.settings_overview_menu;

}
