package app.flags2

/** A flag that can be used only once. */
data class OneTimeFlag(private val flagName: String,
                       /** The preference key of the flag. */
                       val preferenceKey: String)
