package app.deals

/** The home's notice that the app (or the device) is out of date, with the action it offers. */
data class CompatibilityModel(
    val buttonText: String,
    val title: String,
    val description: String,
) : HomeComponent()
