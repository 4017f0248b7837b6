/*
 * Module-internal IOException with a required non-null message, so any catch of IOException also
 * catches it.
 */
package com.evsazo.shop.network.client

import java.io.IOException

internal class SessionRequiredException(
    override val message: String,
) : IOException()
