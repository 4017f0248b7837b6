package evbedor

/** How a section header lays out its title and subtitle: side by side, stacked, or not at all. */
enum class EvbeDorType {
    NONE,
    HORIZONTAL,
    VERTICAL,
}
