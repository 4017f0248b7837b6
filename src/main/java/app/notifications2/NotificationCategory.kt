/*
 * Defines the fixed set of notification kinds. Each kind carries a numeric code, string resource
 * ids for its title and description, a name used for analytics lookups, an Android importance
 * level and an icon. A kind is looked up either from an inbox opt-in or from its analytics name,
 * and its resource ids are then turned into text through a Context.
 */
package app.notifications2

import android.app.NotificationManager
import android.content.Context
import resources.IconResources
import app.inbox.InboxCategory

enum class NotificationCategory(
    val code: Int,
    private val titleRes: Int,
    private val descriptionRes: Int,
    val analyticsName: String,
    val priority: Int,
    val iconRes: Int,
) {
    /**
     * The analyticsName here differs from the constant's name, so fromAnalyticsName("ORDER")
     * returns null, while "SERVICE" returns ORDER.
     */
    ORDER(
        code = 202,
        titleRes = StringRes.permissionConfirm,
        descriptionRes = StringRes.permissionDismiss,
        analyticsName = "SERVICE",
        priority = NotificationManager.IMPORTANCE_DEFAULT,
        iconRes = IconResources.orderIcon,
    ),
    DAILY_DEAL(
        code = 200,
        titleRes = StringRes.permissionGrantButton,
        descriptionRes = StringRes.permissionDenyButton,
        analyticsName = "DAILY_DEAL",
        priority = NotificationManager.IMPORTANCE_DEFAULT,
        iconRes = IconResources.dealIcon,
    ),
    /**
     * CHAT and LISTS use IMPORTANCE_HIGH, and the other three kinds use IMPORTANCE_DEFAULT.
     */
    CHAT(
        code = 203,
        titleRes = StringRes.permissionSettingsButton,
        descriptionRes = StringRes.permissionOpenSettings,
        analyticsName = "CHAT",
        priority = NotificationManager.IMPORTANCE_HIGH,
        iconRes = IconResources.chatIcon,
    ),
    LISTS(
        code = 204,
        titleRes = StringRes.permissionLearnMore,
        descriptionRes = StringRes.permissionRetry,
        analyticsName = "LISTS",
        priority = NotificationManager.IMPORTANCE_HIGH,
        iconRes = IconResources.listsIcon,
    ),
    /**
     * PROMOTIONS shares dealIcon with DAILY_DEAL, so the icon alone cannot tell these two kinds
     * apart.
     */
    PROMOTIONS(
        code = 205,
        titleRes = StringRes.permissionNotNow,
        descriptionRes = StringRes.promotionsDescription,
        analyticsName = "PROMOTIONS",
        priority = NotificationManager.IMPORTANCE_DEFAULT,
        iconRes = IconResources.dealIcon,
    );

    /**
     * Get localized title string
     */
    fun getTitle(context: Context): String {
        // getString throws Resources.NotFoundException if the id has no string in this context's
        // resources.
        return context.resources.getString(titleRes)
    }

    /**
     * Get localized description string
     */
    fun getDescription(context: Context): String {
        return context.resources.getString(descriptionRes)
    }

    companion object {
        /**
         * Find NotificationCategory by analytics name
         */
        fun fromAnalyticsName(name: String?): NotificationCategory? {
            // The match is exact and case-sensitive, and entries are searched in declaration
            // order. Every analyticsName is non-null, so a null or unmatched name returns null.
            return entries.find { it.analyticsName == name }
        }

        /**
         * Map from InboxCategory to NotificationCategory
         */
        fun fromOptIn(optIn: InboxCategory): NotificationCategory {
            // This when is an expression with no else branch, so it must cover every InboxCategory
            // value, and a new value will not compile until it is mapped here. For example,
            // SERVICE_MESSAGES maps to ORDER.
            return when (optIn) {
                InboxCategory.SERVICE_MESSAGES -> ORDER
                InboxCategory.PROMOTIONS -> PROMOTIONS
                InboxCategory.LISTS -> LISTS
                InboxCategory.DAY_DEAL -> DAILY_DEAL
                InboxCategory.LIVE_CHAT -> CHAT
            }
        }
    }
}
