package mellatro.model

/**
 * How a MellaTro button is drawn: filled (PRIMARY) or outlined (SECONDARY).
 */
enum class ButtonAppearance {
    PRIMARY,
    SECONDARY,
}
