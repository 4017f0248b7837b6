/*
 * Stateless StatusBar singleton, usable only inside this Kotlin module.
 */
package com.evsazo.sdui.client.model

internal object DefaultStatusBar : StatusBar()
