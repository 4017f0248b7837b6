package com.evsazo.shop.auth.settings

/**
 * Unchecked exception with no message or cause.
 */
internal class MaxRetriesExceededException: RuntimeException()
