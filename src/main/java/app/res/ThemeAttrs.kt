package app.res

/** Theme attributes the app's views read. */
object ThemeAttrs {
    /** A tooltip's background: the theme's floating background. */
    @JvmField val tooltipBackground = android.R.attr.colorBackgroundFloating
}
