package app.select.calculator

/** Where the Select screen is opened from; only CALCULATOR shows the calculator itself. */
enum class SelectCalculatorDestination {
    CALCULATOR,
    BASKET,
    PDP,
}
