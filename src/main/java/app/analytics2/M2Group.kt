/*
 * Models a group that can spawn variants and items, each with an id built from this group's id
 * plus a generated number.
 */
package app.analytics2

data class M2Group(
    override val id: String,
    val position: Int?,
    val type: String?,
    val title: String?,
    val experiments: List<String>?,
) : M2Element(id) {
    fun createVariant(
        idGenerator: IdGenerator,
        position: Int? = null,
        type: String? = null,
        title: String? = null,
        experiments: List<String>? = null,
    ): M2Group {
        val variantNumber = idGenerator.generate()
        // Variants join with an underscore rather than a dot, so group "c1.5" with a generated "9"
        // becomes "c1.5_9". None of this group's other fields are copied over.
        val variantId = "${this.id}_${variantNumber}"
        return M2Group(
            id = variantId,
            title = title,
            position = position,
            type = type,
            experiments = experiments,
        )
    }

    fun createItem(
        idGenerator: IdGenerator,
        resources: List<String>,
        position: Int? = null,
        hooks: List<String>? = null,
    ): M2Item {
        val itemNumber = idGenerator.generate()
        // Items nest with a dot, so group "c1.5" with a generated "3" gives the item id "c1.5.3".
        val itemId = "$id.$itemNumber"
        return M2Item(
            id = itemId,
            resources = resources,
            position = position,
            hooks = hooks,
        )
    }
}
