package app.deals

/** Home components laid out side by side. */
data class HorizontalLayout(
    val items: List<HomeComponent>,
) : HomeComponent()
