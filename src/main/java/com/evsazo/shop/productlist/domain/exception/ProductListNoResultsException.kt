/*
 * Exception with no message or cause, raised as a plain marker signal.
 */
package com.evsazo.shop.productlist.domain.exception

class ProductListNoResultsException : Exception()
