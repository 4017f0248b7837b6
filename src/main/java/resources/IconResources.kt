package resources

/**
 * The app's icon and image ids under the names the screens use: each is the drawable of the same
 * name, in snake case, in R. The other names for this object (icons.IconResources,
 * app.icons.IconResources, ...) are this one.
 */
object IconResources {
    @JvmField val CHEVRON_DOWN = R.drawable.chevron_down
    @JvmField val ENDORSEMENT_ICON = R.drawable.endorsement_icon
    @JvmField val psp_apple_pay = R.drawable.psp_apple_pay
    @JvmField val psp_bank_contact = R.drawable.psp_bank_contact
    @JvmField val psp_ideal = R.drawable.psp_ideal
    @JvmField val psp_klarna = R.drawable.psp_klarna
    @JvmField val psp_visa = R.drawable.psp_visa
    @JvmField val EMPTY_SHAPE = R.drawable.empty_shape
    @JvmField val EMPTY_ICON = R.drawable.empty_icon
    @JvmField val EMPTY_ILLUSTRATION = R.drawable.empty_illustration
    @JvmField val ICON_SEARCH = R.drawable.icon_search
    @JvmField val IconResourceBackArrow = R.drawable.icon_resource_back_arrow
    @JvmField val PLACEHOLDER = R.drawable.placeholder
    @JvmField val VisualPlaceHolderDark = R.drawable.visual_place_holder_dark
    @JvmField val actionIcon = R.drawable.action_icon
    @JvmField val applySuggestionIcon = R.drawable.apply_suggestion_icon
    @JvmField val arrow = R.drawable.arrow
    @JvmField val assistant = R.drawable.assistant
    @JvmField val backIcon = R.drawable.back_icon
    @JvmField val backspace = R.drawable.backspace
    @JvmField val bell = R.drawable.bell
    @JvmField val bellOptedIn = R.drawable.bell_opted_in
    @JvmField val book = R.drawable.book
    @JvmField val bulkEditIcon = R.drawable.bulk_edit_icon
    @JvmField val buttonIcon = R.drawable.button_icon
    @JvmField val buy = R.drawable.buy
    @JvmField val chatIcon = R.drawable.chat_icon
    @JvmField val cheapestNew = R.drawable.cheapest_new
    @JvmField val cheapestSecondHand = R.drawable.cheapest_second_hand
    @JvmField val chevronDown = R.drawable.chevron_down
    @JvmField val chevronRight = R.drawable.chevron_right
    @JvmField val coinIcon = R.drawable.coin_icon
    @JvmField val colorFilterIcon = R.drawable.color_filter_icon
    @JvmField val colorPalette = R.drawable.color_palette
    @JvmField val confirmation = R.drawable.confirmation
    @JvmField val controlIcon = R.drawable.control_icon
    @JvmField val countryIconBe = R.drawable.country_icon_be
    @JvmField val countryIconNl = R.drawable.country_icon_nl
    @JvmField val creativePlaceholder = R.drawable.creative_placeholder
    @JvmField val creativePreview = R.drawable.creative_preview
    @JvmField val dataSharingHeader = R.drawable.data_sharing_header
    @JvmField val dataUsageHeader = R.drawable.data_usage_header
    @JvmField val dealIcon = R.drawable.deal_icon
    @JvmField val delete = R.drawable.delete
    @JvmField val deliveryIcon = R.drawable.delivery_icon
    @JvmField val dialogIcon = R.drawable.dialog_icon
    @JvmField val edit = R.drawable.edit
    @JvmField val editorialButtonIcon = R.drawable.editorial_button_icon
    @JvmField val emptyStateIcon = R.drawable.empty_state_icon
    @JvmField val fastestDelivery = R.drawable.fastest_delivery
    @JvmField val filterIcon = R.drawable.filter_icon
    @JvmField val filterScreenIcon = R.drawable.filter_screen_icon
    @JvmField val galleryPlaceholder = R.drawable.gallery_placeholder
    @JvmField val giftIcon = R.drawable.gift_icon
    @JvmField val ic_forward = R.drawable.ic_forward
    @JvmField val ic_star = R.drawable.ic_star
    @JvmField val imageError = R.drawable.image_error
    @JvmField val imageFallback = R.drawable.image_fallback
    @JvmField val imagePlaceholder = R.drawable.image_placeholder
    @JvmField val info = R.drawable.info
    @JvmField val infoIcon = R.drawable.info_icon
    @JvmField val last_step_illustration = R.drawable.last_step_illustration
    @JvmField val leadingIcon = R.drawable.leading_icon
    @JvmField val listsIcon = R.drawable.lists_icon
    @JvmField val minus = R.drawable.minus
    @JvmField val navigationIcon = R.drawable.navigation_icon
    @JvmField val openSettingsIcon = R.drawable.open_settings_icon
    @JvmField val optInIcon = R.drawable.opt_in_icon
    @JvmField val optOutIcon = R.drawable.opt_out_icon
    @JvmField val orderIcon = R.drawable.order_icon
    @JvmField val placeholder = R.drawable.placeholder
    @JvmField val placeholderImage = R.drawable.placeholder_image
    @JvmField val plus = R.drawable.plus
    @JvmField val tick = R.drawable.tick
    @JvmField val previewPlaceholder = R.drawable.preview_placeholder
    @JvmField val remoteSuggestionIcon = R.drawable.remote_suggestion_icon
    @JvmField val returnIcon = R.drawable.return_icon
    @JvmField val search = R.drawable.search
    @JvmField val searchIcon = R.drawable.search_icon
    @JvmField val sectionIcon = R.drawable.section_icon
    @JvmField val sectionTitleIcon = R.drawable.section_title_icon
    @JvmField val selectDealsBoxIcon = R.drawable.select_deals_box_icon
    @JvmField val shareIcon = R.drawable.share_icon
    @JvmField val shopScoreIcon = R.drawable.shop_score_icon
    @JvmField val suggestionIcon = R.drawable.suggestion_icon
    @JvmField val thumbsDown = R.drawable.thumbs_down
    @JvmField val thumbsDownInactive = R.drawable.thumbs_down_inactive
    @JvmField val thumbsDownSelected = R.drawable.thumbs_down_selected
    @JvmField val thumbsUp = R.drawable.thumbs_up
    @JvmField val thumbsUpInactive = R.drawable.thumbs_up_inactive
    @JvmField val thumbsUpSelected = R.drawable.thumbs_up_selected
    @JvmField val toolbarIcon = R.drawable.toolbar_icon
    @JvmField val trailingIcon = R.drawable.trailing_icon
    @JvmField val translation = R.drawable.translation
    @JvmField val unsupportedAppIcon = R.drawable.unsupported_app_icon
    @JvmField val viewTypeGrid = R.drawable.view_type_grid
    @JvmField val viewTypeList = R.drawable.view_type_list
    @JvmField val visibility = R.drawable.visibility
    @JvmField val w0 = R.drawable.w0
    @JvmField val z = R.drawable.z

    /** Start padding, in pixels, of a message text, leaving room for the message's icon. */
    @JvmField val confirmPadding = 48
    @JvmField val accountIcon = R.drawable.account_icon
    @JvmField val historyIcon = R.drawable.history_icon
    @JvmField val termsIcon = R.drawable.terms_icon
    @JvmField val updateIcon = R.drawable.update_icon
    @JvmField val errorPadding = 48
    @JvmField val infoPadding = 48
}
