/*
 * A stateless singleton TopBar with no properties or overrides of its own.
 */
package com.evsazo.sdui.client.model

public object UnknownTopBar : TopBar()
