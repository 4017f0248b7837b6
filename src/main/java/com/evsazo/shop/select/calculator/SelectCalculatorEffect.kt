/*
 * One-shot effects the calculator view model sends for the activity to carry out.
 */
package com.evsazo.shop.select.calculator

sealed class SelectCalculatorEffect {
    data object Exit : SelectCalculatorEffect()
    data object LoadScreen : SelectCalculatorEffect()
    data object Login : SelectCalculatorEffect()
}
