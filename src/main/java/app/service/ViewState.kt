package app.service

/**
 * An attribute a service records with its trace: its type is the attribute's name, its name the
 * value.
 */
data class ViewState(val stateType: String, val stateName: String)
