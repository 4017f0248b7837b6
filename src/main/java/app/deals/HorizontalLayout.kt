package app.deals

/** Home components laid out side by side. */
data class HorizontalLayout(
    val layoutItems: List<HomeComponent>,
) : HomeComponent()
