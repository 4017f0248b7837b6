/*
 * JSON form of a widget state: a type tag plus optional content.
 */
package com.evsazo.shop.widget

import app.evleRix.domain.EvleRixUiModel

data class EvleRixStateJson(val type: String, val content: EvleRixUiModel? = null)
