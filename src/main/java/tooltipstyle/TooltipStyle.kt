package tooltipstyle

/** The look every tooltip shares. */
object TooltipResources {
    /** The arrow's size in pixels. */
    const val ARROW_STYLE = 12
    const val CORNER_RADIUS = 8f
    /** The space left and right of a tooltip's content. */
    @JvmField val PADDING = android.R.dimen.app_icon_size
}

object TooltipColors {
    @JvmField val ARROW_COLOR = android.R.color.background_dark
}
