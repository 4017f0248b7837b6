package pricemodel

/** The kind of a price's label: a plain promotion text, or a deal the tile highlights. */
enum class LabelType {
    DEFAULT,
    DEAL,
}
