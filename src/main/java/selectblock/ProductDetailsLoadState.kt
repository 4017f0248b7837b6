package selectblock

/**
 * What the page plays after a Select toggle: the celebration animation once the membership is
 * added, nothing otherwise.
 */
enum class ProductDetailsLoadState {
    Idle,
    Animate,
}
