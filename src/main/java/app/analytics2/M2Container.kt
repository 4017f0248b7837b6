/*
 * Models a page container and derives child ids from it. create gives the container a fresh id
 * from an IdGenerator, and createGroup nests a group id under that id by joining the two with a
 * dot.
 */
package app.analytics2

data class M2Container(
    val name: PageType,
    val ids: Map<ContainerIdType, String>,
    override val id: String
) : M2Element(id) {
    companion object Factory {
        fun create(
            idGenerator: IdGenerator,
            name: PageType,
            ids: Map<ContainerIdType, String> = mapOf()
        ): M2Container {
            val id = idGenerator.generate()
            return M2Container(
                name = name,
                ids = ids,
                id = id,
            )
        }
    }

    /**
     * The group is only built and returned, not stored on the container. For container id "c1" and
     * a generated "5", the group id is "c1.5", and variants and items made from the group extend
     * that prefix.
     */
    fun createGroup(
        idGenerator: IdGenerator,
        position: Int? = null,
        type: String? = null,
        title: String? = null,
        experiments: List<String>? = null,
    ): M2Group {
        val groupNumber = idGenerator.generate()
        val groupId = "$id.$groupNumber"
        return M2Group(
            id = groupId,
            title = title,
            position = position,
            type = type,
            experiments = experiments,
        )
    }

    enum class ContainerIdType {
        ADVERTISER_ID, ADVERTISING_CAMPAIGN_ID, PARTY_ID, BRAND_CAMPAIGN_ID, CAMPAIGN_ID, RETAILER_ID, PRODUCT_ID
    }

    enum class PageType {
        SELLER_PAGE, CAMPAIGN, STORE_FRONT, LEGAL, HOME, BRAND, BRAND_CAMPAIGN, INFORMATION, TOPLIST
    }
}
