package talreria

/**
 * How a section's header is laid out: title and subtitle on one line (HORIZONTAL, tablets) or
 * stacked (VERTICAL, phones).
 */
enum class CarouselOrientation {
    HORIZONTAL,
    VERTICAL,
}
