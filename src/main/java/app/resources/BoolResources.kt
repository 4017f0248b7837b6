package app.resources

/** The app's boolean resources that depend on the screen's configuration. */
object BoolResources {
    /** Whether list and detail show side by side. */
    val multiPaneLayout: Int = R.bool.multi_pane_layout

    /** Whether a screen's back pops the activity's back stack rather than its parent's. */
    val useActivityBackStack: Int = R.bool.use_activity_back_stack
}
