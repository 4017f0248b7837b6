/*
 * Closed set of calculator user actions: top and bottom close, rewards info, add to basket, and a
 * login carrying its result.
 */
package com.evsazo.shop.select.calculator

import app.result.LoginResult

internal sealed class CalculatorAction {
    data object TopClose : CalculatorAction()
    data object BottomClose : CalculatorAction()
    data object RewardsInfo : CalculatorAction()
    data object AddToBasket : CalculatorAction()
    data class Login(val result: LoginResult) : CalculatorAction()
}
