/*
 * Singleton navigation whose m2HookId is always null.
 */
package com.evsazo.sdui.client.model

object UnknownNavigation : Navigation() {
    override val m2HookId: String? = null
}
