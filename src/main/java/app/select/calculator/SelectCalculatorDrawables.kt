package app.select.calculator

import com.evsazo.shop.R

/** The calculator's badge images. */
object SelectCalculatorDrawables {
    /** The error card's badge. */
    val drawableFour: Int = R.drawable.select_calculator_error
}
