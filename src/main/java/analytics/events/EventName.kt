package analytics.events

/**
 * Name under which an event is logged to Firebase Analytics. Firebase's recommended events keep
 * their standard names; the app's own ones are snake case.
 */
sealed class EventName(val name: String) {
    override fun toString(): String = name

    /** An event the caller names itself. */
    data class Custom(val eventName: String) : EventName(eventName)

    /** An event of the account screens, named by the account item. */
    data class AccountName(val eventName: String) : EventName(eventName)

    object AccountAccountSettingsEvent : EventName("account_account_settings")
    object AccountMySelectHeaderEvent : EventName("account_my_select_header")
    object AccountPushPermission : EventName("account_push_permission")
    object AccountPushSettings : EventName("account_push_settings")
    object AccountSelectHeaderEvent : EventName("account_select_header")
    object AddToCartEvent : EventName("add_to_cart")
    object AddToWishlistEvent : EventName("add_to_wishlist")
    object BasketAddItemsEvent : EventName("basket_add_items")
    object BeginCheckoutEvent : EventName("begin_checkout")
    object CustomSetAnalyticsCollectionEvent : EventName("custom_set_analytics_collection")
    object CustomSetConsentEvent : EventName("custom_set_consent")
    object CustomUserPropertyEvent : EventName("custom_user_property")
    /** A deep link was opened; the page type it resolved to goes with it. */
    data class DeeplinkEvent(val pageType: String?) : EventName("deeplink")
    object ErrorAddToBasketEvent : EventName("error_add_to_basket")
    object FeedUnicornEvent : EventName("feed_unicorn")
    object LoginDialogChoiceEvent : EventName("login_dialog_choice")
    object LoginDialogOptionsEvent : EventName("login_dialog_options")
    object LoginEvent : EventName("login")
    object LoginMethodEvent : EventName("login_method")
    /** A change of the screen's orientation, under the name the caller gives. */
    data class OrientationEvent(val eventName: String) : EventName(eventName)
    /** A page was shown; the event carries the page's own name. */
    data class PageNameEvent(val pageName: String) : EventName(pageName)
    object PostScoreEvent : EventName("post_score")
    object RemoveFromCartEvent : EventName("remove_from_cart")
    object ResetApp : EventName("reset_app")
    object ScreenViewEvent : EventName("screen_view")
    object SelectItemEvent : EventName("select_item")
    object SignUpEvent : EventName("sign_up")
    object ViewCartEvent : EventName("view_cart")
    object ViewItemEvent : EventName("view_item")
    object ViewItemListEvent : EventName("view_item_list")
}
