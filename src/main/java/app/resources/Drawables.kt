package app.resources

import resources.R

/**
 * The art of the account tab's Select header (`SelectMultipleItemHeader`): the footer drawn under
 * each tile icon, in the light and the dark appearance, and the featured icons.
 */
object Drawables {
    val iconFooterLight = R.drawable.icon_footer_light
    val iconFooterDark = R.drawable.icon_footer_dark
    val featuredIcon = R.drawable.featured_icon
    val featuredIconAlternate = R.drawable.featured_icon_alternate
}
