package windowsize

/**
 * How the window's width lays out cards: one column (phones), several columns (small tablets), or
 * cards of a fixed width (large tablets and desktops).
 */
enum class WidthClass {
    SingleColumn,
    MultiColumn,
    FixedCardWidth,
}
