package app.settings.conditions

/** A row of the conditions list; the screen reports which one was tapped. */
enum class ConditionsItem { TERMS_AND_CONDITIONS, ORDER_SAFELY, PRIVACY }
