/*
 * A sealed set of scroll commands whose only member is ToTop.
 */
package com.evsazo.shop.home.ui

sealed class ScrollAction {
    data object ToTop: ScrollAction()
}
