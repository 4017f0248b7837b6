/*
 * Exception with no message, cause or fields; recognised only by its type.
 */
package com.evsazo.shop.wishlist.domain.exception

class InvalidNameException : Exception()
