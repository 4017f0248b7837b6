/*
 * An exception that carries a list of basket messages; it passes no message to Exception, so its
 * own message is null.
 */
package com.evsazo.shop.basket2.domain.models

import basket.BasketMessageData

data class BasketException(
    val errorMessages: List<BasketMessageData>,
) : Exception()
