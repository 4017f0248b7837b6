/*
 * Enumerates the app's switchable features, each carrying a featureName and a nullable remoteKey.
 * FeatureFlagRepository uses featureName as the key for a stored local override, and reads
 * remoteKey from remote settings only when no override exists. When remoteKey is null and no
 * override is stored, the flag resolves to false, so such entries can only be switched on locally.
 * The requiresRestart property defaults to false and is true only on the entries that pass it by
 * name.
 */
package com.evsazo.shop.features

import androidx.annotation.Keep

@SuppressWarnings("ktlint:max-line-length")
@Keep
enum class Feature(
    val featureName: String,
    val remoteKey: String?,
    val requiresRestart: Boolean = false
) {

    /**
     * Example: isEnabled(ACTIVE_CONSENT) first checks the preference key "Active Consent on
     * checkout". Only when that key is absent does it read the remote boolean
     * ff_android_7609_active_consent, and either result is logged under
     * FEATURE_FLAG:ff_android_7609_active_consent.
     */
    ACTIVE_CONSENT("Active Consent on checkout", "ff_android_7609_active_consent"),
    /**
     * featureName doubles as the preference key, so keep it unique and stable: renaming it leaves
     * earlier overrides under the old key, and two equal names would share one override.
     */
    ADOBE_IN_VIEW_AND_PRESENT_TRACKING_FOR_PDA("PDAs Adobe in view and present measurement tracking", "android_config_feature_flag_PDAs_adobe_in_view_and_present_tracking"),
    /**
     * This is the same two-argument form as the other entries, split across lines, and
     * requiresRestart keeps its false default.
     */
    ADOBE_IN_VIEW_TRACKING_FOR_SPONSORED_PRODUCTS(
        "Sponsored products Adobe in view measurement tracking",
        "android_config_feature_flag_sponsored_products_adobe_in_view_tracking"
    ),
    ADOBE_IN_VIEW_TRACKING_FOR_PDP_BRAND_VIDEO("PDP brand video Adobe in view measurement tracking", "ff_android_6882_brand_video_adobe_in_view_tracking"),
    ADOBE_CLICK_TRACKING_FOR_PDP_BRAND_VIDEO("PDP brand video Adobe click measurement tracking", "ff_android_6882_brand_video_adobe_click_tracking"),
    ADOBE_MERGE_MEASUREMENTS("Save costs by merging Adobe measurements", "ff_android_6533_merge_adobe_measurements"),
    /**
     * The named argument requiresRestart = true overrides the default, while featureName and
     * remoteKey still resolve as usual; FeatureFlagRepository never reads this property.
     */
    AIRSHIP_KEEP_CHANNEL_TAGS("Airship - Do not clear channel tags on login", "android_config_feature_flag_airship_keep_channels", requiresRestart = true),
    AIRSHIP_PAGE_VIEW_TRACKING("Airship - Page view tracking", "android_config_feature_flag_airship_screen_tracking", requiresRestart = true),
    BRAND_ACTIVATION_SCREEN("Brand Activation Screen", "ff_android_6691_brands_activation_screen"),
    CAMPAIGN_PAGE("Campaign Page", "android_config_feature_flag_campaign_page"),
    COMPATIBILITY_ENDPOINT("Compatibility endpoint", "android_config_feature_flag_compatibility_endpoint", requiresRestart = true),
    CONSIDERATION_DISPLAY_AD("Consideration Display Ad", "ff_android_7847_consideration_display_ad"),
    CUSTOMER_SERVICE_WEBVIEW("Customer Service WebView", "ff_android_4946_customer_service_web_view"),
    CUSTOMER_SERVICE_CHAT_HISTORY("Customer Service - Chat history", "android_config_feature_flag_chat_history"),
    DISPLAY_AD_IMPRESSION_MEASUREMENT("Display ad - Viewable impressions to impressions", "android_config_feature_flag_display_ad_impressions"),
    DISPLAY_AD_LAZY_LOADING("Display ad - Lazy loading", "android_config_feature_flag_display_ad_lazy_loading"),
    DISPLAY_AD_DSA("Display ad - DSA label", "ff_android_7286_display_ad_dsa"),
    EMERGENCY_MESSAGE_DISMISSAL("Emergency message dismissal", "ff_android_6776_emergency_message_dismissal"),
    GOOGLE_CONSENT_MODE("Google Consent Mode", "ff_android_7371_google_consent_mode"),
    /**
     * With no remote key and no stored override, the repository returns false without consulting
     * remote settings. Its crash log key becomes FEATURE_FLAG:null, which every null-key entry
     * shares.
     */
    GOOGLE_ANALYTICS_EVENT_ENRICHMENT("Google Analytics event enrichment", null),
    HOME_DISPLAY_AD("Home display ad", "android_config_feature_flag_home_display_ad"),
    HOME_BRANDS_CAROUSEL_SIS_ROUTING("Home brands carousel sis routing (ANDROID-7176)", "ff_android_7176_home_brands_carousel_sis_routing"),
    HOME_SIMPLE_SHOP("Home simple shop (ANDROID-6537)", "ff_android_6537_home_simple_shop"),
    /**
     * Emoji in featureName become part of the preference key, so overrides are stored under the
     * exact string including the emoji.
     */
    INTERACTIVE_PACKAGE_COLLECTOR("Interactive package collector 🚀", "ff_android_7017_interactive_package_collector"),
    INTERACTIVE_PACKAGE_COLLECTOR_MUSIC("Interactive package collector music🚀", "ff_android_7017_interactive_package_collector_music"),
    M2_IN_VIEW("M2 - In view measurements", "android_config_feature_flag_m2_in_view", requiresRestart = true),
    M2_SIMPLE_SHOP_RENDERS("M2 - Render measurements (Simple Shop)", "ff_android_7759_simple_shop_m2_render", requiresRestart = true),
    /**
     * This entry combines a null remote key with requiresRestart = true, so it stays false unless
     * enabled locally through setEnabled.
     */
    M2_SIMPLE_SHOP_VIEWS("M2 - View measurements (Simple Shop)", null, requiresRestart = true),
    M2_IN_VIEW_HOME("M2 - In view measurements for home", "android_config_feature_flag_m2_in_view_home"),
    M2_RENDER_HOME_DISPLAY_AD("M2 Render - Home display ad", "android_config_feature_flag_m2_render_home_display_ad"),
    M2_RENDER_PDP_DISPLAY_AD("M2 Render - PDP display ad", "android_config_feature_flag_m2_render_pdp_display_ad"),
    M2_RENDER_PROMOTIONS("M2 Render - Promotions Page", "android_config_feature_flag_m2_render_promotions"),
    M2_RENDER_WISH_LIST("M2 Render - Wish list add and remove", "android_config_feature_flag_m2_wish_list"),
    M2_RENDER_WISH_LIST_OVERVIEW("M2 Render - Wish list Overview", "android_config_feature_flag_m2_render_wishlist_overview"),
    M2_RENDER_WISH_LIST_DETAILS("M2 Render - Wish list Details", "android_config_feature_flag_m2_render_wishlist_details"),
    ONBOARDING_COMMIT_ALLOWING_LOSS("Onboarding state loss", "android_config_feature_flag_onboarding_commit_allowing_loss"),
    PDP_BRAND_USPS("Brand USPS", "ff_android_7720_pdp_brand_usps"),
    PDP_BRAND_VIDEO("PDP brand video", "ff_android_6882_pdp_brand_videos"),
    PDP_COMPARE_SECTION("PDP - Compare Section", "ff_android_7587_pdp_compare_section"),
    PDP_DISPLAY_AD("PDP display ad", "android_config_feature_flag_pdp_display_ad"),
    /**
     * This entry is local-only: remote settings can never enable it, and only a stored preference
     * under "PDP fake brand videos" does.
     */
    PDP_FAKE_BRAND_VIDEOS("PDP fake brand videos", null),
    PDP_PRODUCT_VIDEOS("PDP - Product Videos", "android_config_feature_flag_pdp_videos"),
    PDP_SIS_ROUTING("PDP - SIS routing (ANDROID-7177)", "ff_android_7177_pdp_sis_routing"),
    SUSTAINABILITY_INFO("Sustainability info", "ff_android_7150_sustainability_info"),
    PDP_SKELETON_LOADING("PDP - Skeleton loading", "ff_android_7330_skeleton_loading"),
    PRODUCT_HISTORY_BOTTOM_SHEET_MENU("Product history bottom sheet menu", "ff_android_7487_product_history_bottom_sheet_menu"),
    PRODUCT_LIST_M2_RENDER_MEASUREMENT("Product list M2 render measurements", "android_config_feature_flag_productlist_m2_render"),
    PRODUCT_LIST_DISPLAY_AD("Product list display ad", "android_config_feature_flag_product_list_display_ad"),
    PRODUCT_REPORT_PRODUCT("Report product", "ff_android_7476_report_product"),
    REVIEW_SELECTION_CONTAINER("Review - Selection container", "ff_android_7749_feature_review_selection_container"),
    WRITE_REVIEW_CONFETTI("Write review - Confetti", "android_config_feature_flag_write_review_confetti"),
    WRITE_REVIEW_EDITABLE_NICKNAME("Write review - Editable nickname", "ff_android_7451_write_review_editable_nickname"),
    WISH_LIST_ANIMATED_ICONS("Wish list - Animated heart icon", null),
    STOREFRONT_PAGE("Storefront page", "android_config_feature_flag_storefront_page"),
    STOREFRONT_SIMPLE_SHOP("Storefront SimpleShop", null),
    /**
     * This entry is also local-only and marked requiresRestart; without an override under "Use
     * persisted queries" it resolves to false.
     */
    SIMPLE_PERSISTED_QUERIES("Use persisted queries", null, requiresRestart = true),
    SIMPLE_SHOP_TOP_10("Simple shop top list page", "ff_android_7742_simple_top_list_page"),
    SHOP_DE_LOOK_MULTI_MEDIA("Shop de look - Multi media", "ff_android_6529_shop_the_look_multi_media"),
    TERMS_CONDITIONS_DETAILS("Terms & Conditions Details - Native", "ff_android_7010_terms_and_conditions_details_page"),
    UNICORN_ERROR_INTERACTION("Unicorn error feeding interaction", "android_config_feature_flag_unicorn_error_interaction"),
    WISH_LIST_SWIPE_ACTIONS("Wish list swipe actions", null),
    WISH_LIST_DETAILS_GIFT_FINDER("Wish list - Gift finder", "ff_android_7254_wish_list_details_gift_finder"),
    /**
     * EGG_HUNT ends the production list with a comma. TEST below, terminated by the semicolon,
     * closes the constants, so any new entry must go before that semicolon.
     */
    EGG_HUNT("Egg hunt 🥚", "ff_android_7621_egg_hunt"),

    // Dummy ones to test feature flag logic
    TEST("Dummy flag to test feature flag logic", "android_config_feature_flag_test");
}
