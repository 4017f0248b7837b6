/*
 * Events the view model sends: log in with a method, or set up a pin.
 */
package com.evsazo.shop.settings.authentication.ui

import app.auth2.AuthenticationMethod

sealed class Action {
    class SelectMethod(val method: AuthenticationMethod) : Action()
    data object OpenPinCodeSetup : Action()
}
