/*
 * Holds an item's id, resources, optional position and hooks.
 */
package app.analytics2

data class M2Item(
    override val id: String,
    val resources: List<String>,
    val position: Int?,
    val hooks: List<String>?,
) : M2Element(id)
