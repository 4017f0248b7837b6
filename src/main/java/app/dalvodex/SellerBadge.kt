package app.dalvodex

/** The kind of seller score a [DalvoDex] badge shows; each has its own colours. */
enum class SellerBadge {
    UNRATED,
    BOL,
    RATED,
    TOP_RATED,
    UNAVAILABLE,
}
