/*
 * Singleton Size subtype with no members.
 */
package com.evsazo.sdui.client.model

object UnknownSize : Size()
