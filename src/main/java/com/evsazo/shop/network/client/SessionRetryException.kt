/*
 * Module-internal IOException with a required message, separate in type so callers can handle it
 * differently from other I/O errors.
 */
package com.evsazo.shop.network.client

import java.io.IOException

internal class SessionRetryException(
    override val message: String,
) : IOException()
