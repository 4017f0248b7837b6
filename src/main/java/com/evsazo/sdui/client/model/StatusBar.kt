/*
 * Empty sealed base for status bar variants; it declares no shared fields.
 */
package com.evsazo.sdui.client.model

sealed class StatusBar
