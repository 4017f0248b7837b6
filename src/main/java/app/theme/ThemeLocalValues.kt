package app.theme

/*
 * The values that ThemeContent's other locals (LocalInsetValues, LocalProviderD, LocalProviderE)
 * start from. No file reads those locals or names a member of these values.
 */
object SelectSubscription
object DefaultThemeValues
object TitleParser
