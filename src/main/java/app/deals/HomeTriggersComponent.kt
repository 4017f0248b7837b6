package app.deals

/** The row of deal triggers (categories, gifts, shop the look, ...). */
data class HomeTriggersComponent(
    val items: List<HomeTrigger>,
) : HomeComponent()
