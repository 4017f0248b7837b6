package app.model

/** What a deal's badge tells: [SALE_SOLD_OUT] a sale that is sold out. */
enum class BadgeType {
    SALE_SOLD_OUT,
}
