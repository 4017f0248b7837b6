package model

/** The kind of a deal, each shown in its own accent colour. */
enum class DealType {
    DAY_DEAL,
    PRICE_ALARM,
}
