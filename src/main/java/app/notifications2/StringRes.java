/*
 * Exposes the string resource ids for the notification permission prompt as non-final static int
 * fields.
 */
package app.notifications2;

public abstract class StringRes {

    /**
     * These fields are not final, so each is read at use time and can be reassigned. The numeric
     * suffixes in the resource names differ from field to field, so copy an exact name from the
     * resources rather than following a pattern.
     */
    public static int permissionTitle = R.string.notifications_3;
    public static int permissionSheetTitle = R.string.notifications_permission_sheet_title;
    public static int permissionMessage = R.string.notifications_message_4;
    public static int permissionRationale = R.string.notifications_rationale_2;
    public static int permissionGrantButton = R.string.notifications_action_2;
    public static int permissionDenyButton = R.string.notifications_deny_3;
    public static int permissionSettingsButton = R.string.notifications_settings_3;
    public static int permissionOpenSettings = R.string.notifications_open_settings_3;
    public static int permissionNotNow = R.string.notifications_not_now_3;
    public static int permissionRetry = R.string.notifications_retry_2;
    public static int permissionLearnMore = R.string.notifications_learn_more_3;
    public static int permissionDismiss = R.string.notifications_dismiss_3;
    public static int permissionConfirm = R.string.notifications_confirm_3;
    public static int promotionsDescription = R.string.notifications_promotions_description;
}
