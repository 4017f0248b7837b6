/*
 * Exposes view ids from the settings overview layouts: root, header, list, footer and content.
 */
package app.settings3;

public abstract class SettingsOverviewIds {

    public static int rootViewId = R.id.settings_overview_root_view;
    public static int headerId = R.id.settings_overview_header;
    public static int listId = R.id.settings_overview_list;
    public static int footerId = R.id.settings_overview_footer;
    public static int contentId = R.id.settings_overview_content;
}
