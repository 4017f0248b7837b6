/*
 * Sealed base class with no members of its own, so any data lives in its subclasses.
 */
package com.evsazo.sdui.client.model

sealed class Size
