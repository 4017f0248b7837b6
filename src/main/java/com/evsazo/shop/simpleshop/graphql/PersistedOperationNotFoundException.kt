package com.evsazo.shop.simpleshop.graphql

/**
 * Simple exception to communicate that the identifier for a persisted operation was not found
 **/
class PersistedOperationNotFoundException(message: String) : RuntimeException(message)
