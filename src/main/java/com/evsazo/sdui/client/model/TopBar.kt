/*
 * Empty sealed base for top bar variants such as SlotTopBar.
 */
package com.evsazo.sdui.client.model

sealed class TopBar
