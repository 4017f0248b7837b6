package category

/** One category tag of the product page: the category's id and the name it shows. */
data class Category(
    val id: String,
    val label: String,
)
