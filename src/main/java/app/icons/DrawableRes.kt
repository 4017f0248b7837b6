package app.icons

import com.evsazo.shop.R

/** Drawable resources the app's widgets show. */
object DrawableRes {
    /** The shop's logo in the day-deal widget's corner (the logo image the app holds). */
    val logo = R.drawable.logo_placeholder
}
