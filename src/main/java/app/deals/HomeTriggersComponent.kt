package app.deals

/** The row of deal triggers (categories, gifts, shop the look, ...). */
data class HomeTriggersComponent(
    val triggers: List<HomeTrigger>,
) : HomeComponent()
