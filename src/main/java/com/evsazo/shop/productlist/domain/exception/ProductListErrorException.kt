/*
 * Exception with no message of its own that wraps another Throwable as its cause.
 */
package com.evsazo.shop.productlist.domain.exception

class ProductListErrorException(cause: Throwable) : Exception(cause)
