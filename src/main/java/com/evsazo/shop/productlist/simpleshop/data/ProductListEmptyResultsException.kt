/*
 * Unchecked exception for response data that is valid but has no products.
 */
package com.evsazo.shop.productlist.simpleshop.data

class ProductListEmptyResultsException : RuntimeException("Response data is valid, but products are empty")
