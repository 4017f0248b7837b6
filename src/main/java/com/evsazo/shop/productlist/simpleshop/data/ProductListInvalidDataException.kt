/*
 * Unchecked exception for response data that is null or invalid.
 */
package com.evsazo.shop.productlist.simpleshop.data

class ProductListInvalidDataException : RuntimeException("Response data is null or invalid")
