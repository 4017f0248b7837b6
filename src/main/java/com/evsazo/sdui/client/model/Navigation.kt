/*
 * Sealed base for navigation types, where every subtype must supply a nullable m2HookId.
 */
package com.evsazo.sdui.client.model

sealed class Navigation
{
    abstract val m2HookId: String?
}
