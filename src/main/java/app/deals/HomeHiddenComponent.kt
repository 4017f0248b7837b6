package app.deals

/** A home component that is not shown. */
data object HomeHiddenComponent : HomeComponent()
