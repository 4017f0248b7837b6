package measurement

/** The M2 measurement a click on a product card is reported under: its hook id. */
data class ClickMeasurement(val hookId: String)
