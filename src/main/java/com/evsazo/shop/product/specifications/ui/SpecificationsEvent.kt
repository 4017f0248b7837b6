/*
 * Events of the specifications screen: a close, and a click carrying the tapped document.
 */
package com.evsazo.shop.product.specifications.ui

import product.specification.Document

sealed class SpecificationsEvent {
    data object Close : SpecificationsEvent()

    data class Click(val document: Document) : SpecificationsEvent()
}
