/*
 * Exposes the settings screen's string resource ids as non-final static int fields, from title and
 * summary through action labels to retry and error texts.
 */
package app.settings3;

public abstract class SettingsStringIds {

    /**
     * The resource names carry differing numeric suffixes, so a new field must copy its exact name
     * from the resources rather than follow a pattern.
     */
    public static int settingsTitle = R.string.settings_title_3;
    public static int settingsSummary = R.string.settings_summary_3;
    public static int settingsLogout = R.string.settings_logout_3;
    public static int settingsDelete = R.string.settings_delete_2;
    public static int settingsSave = R.string.settings_save_2;
    public static int settingsCancel = R.string.settings_cancel_4;
    public static int settingsEdit = R.string.settings_edit_2;
    public static int settingsShare = R.string.settings_share_3;
    public static int settingsHelp = R.string.settings_help_2;
    public static int settingsAbout = R.string.settings_about_4;
    public static int settingsPrivacy = R.string.settings_privacy_3;
    public static int settingsTerms = R.string.settings_terms_3;
    public static int settingsLanguage = R.string.settings_language_3;
    public static int settingsNotifications = R.string.settings_notifications_3;
    public static int settingsOpen = R.string.settings_open_3;
    public static int settingsClose = R.string.settings_close_3;
    public static int settingsConfirm = R.string.settings_confirm_3;
    /**
     * Each field is read at use time, so reassigning one changes the id seen by every later
     * reader.
     */
    public static int settingsReject = R.string.settings_reject_3;
    public static int settingsRetry = R.string.settings_retry_2;
    public static int settingsError = R.string.settings_error_2;
}
